package app.localization;

import java.util.Locale;

/** Formats a locale as a BCP 47 language tag (what the telemetry events carry). */
public final class LocaleSupport {
    public String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
