/*
 * Looks up a string resource through a context switched to the requested locale when it differs,
 * formatting it only when arguments are given; the two other methods just delegate.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A string resource in the SDK's locale (which may differ from the device's), formatted with args
 * when there are any.
 */
public final class StringResolver {

    private StringResolver() {
    }

    public static String resolve(Locale locale, int stringId, Context context, Object[] args) {
        // A null context yields an empty string rather than failing.
        if (context == null) {
            return "";
        }
        Context localized = context;
        // Only the first locale of the current configuration is compared; a null locale or a match
        // reuses the given context, so no new configuration context is created.
        if (locale != null && !locale.equals(context.getResources().getConfiguration().getLocales().get(0))) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            localized = context.createConfigurationContext(configuration);
        }
        if (args == null || args.length == 0) {
            return localized.getString(stringId);
        }
        return localized.getString(stringId, args);
    }

    public static String getString(Locale locale, int stringId, Context context, Object[] args) {
        return resolve(locale, stringId, context, args);
    }

    public static String getLocalizedString(Locale locale, int stringId, Context context, Object[] args) {
        return resolve(locale, stringId, context, args);
    }
}
