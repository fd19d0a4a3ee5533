package store;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;

/**
 * The preferences where Instabug.setUserAttribute keeps the user attributes
 * ("instabug_user_attributes"); null before the application context is known.
 */
public final class AttributeStoreProvider {
    static final String ATTRIBUTES_PREFS = "instabug_user_attributes";

    private AttributeStoreProvider() {
    }

    public static SharedPreferences get() {
        Context context = AppContextProvider.getApplicationContext();
        return context == null ? null : context.getSharedPreferences(ATTRIBUTES_PREFS, Context.MODE_PRIVATE);
    }
}
