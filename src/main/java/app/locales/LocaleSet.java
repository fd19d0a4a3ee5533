package app.locales;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The system's locales in preference order (app.clips.ui2.ConfigurationLocales.from reads them). */
public final class LocaleSet {
    public final List<Locale> locales;

    public LocaleSet(List<Locale> locales) {
        this.locales = Collections.unmodifiableList(locales);
    }
}
