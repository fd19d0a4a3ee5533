package locale;

import java.util.Locale;

/** One locale of a LocaleListCompat. */
public final class LocaleItem {
    public final Locale locale;

    public LocaleItem(Locale locale) {
        this.locale = locale;
    }
}
