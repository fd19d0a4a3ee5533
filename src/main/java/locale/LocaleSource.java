package locale;

import java.util.Locale;

/** The device's locale list, and locales from language tags. */
public interface LocaleSource {
    LocaleListCompat getLocaleList();

    Locale toLocale(String languageTag);
}
