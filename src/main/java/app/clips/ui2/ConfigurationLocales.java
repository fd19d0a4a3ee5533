/*
 * Collects a configuration's locales into a LocaleSet, keeping the configuration's order of
 * preference.
 */
package app.clips.ui2;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import app.locales.LocaleSet;

import java.util.ArrayList;
import java.util.Locale;

/** Reads a configuration's locales, most preferred first (one locale before API 24). */
public final class ConfigurationLocales {
    private ConfigurationLocales() {
    }

    public static LocaleSet from(Configuration configuration) {
        ArrayList<Locale> locales = new ArrayList<>();
        // From API 24 the configuration holds a full LocaleList; before that only the single
        // locale field, and a null one yields an empty set.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList list = configuration.getLocales();
            for (int i = 0; i < list.size(); i++) {
                locales.add(list.get(i));
            }
        } else if (configuration.locale != null) {
            locales.add(configuration.locale);
        }
        return new LocaleSet(locales);
    }
}
