/*
 * Reports replies as enabled only when both the IN_APP_MESSAGING and REPLIES features are enabled.
 */
package app.clips.ui2;

import app.util.ThemeUtils;

public abstract class RepliesFeatureCheck {
    public static boolean isRepliesEnabled() {
        return ThemeUtils.isFeatureEnabled("IN_APP_MESSAGING") && ThemeUtils.isFeatureEnabled("REPLIES");
    }
}
