/*
 * Holds the compiled regex ScreenshotObserver matches against lowercased file paths.
 */
package app.clicks;

import java.util.regex.Pattern;

public abstract class ScreenshotPatterns {
    public static final Pattern SCREENSHOT_PATTERN = Pattern.compile("screenshot(s?| |$)\\/");
}
