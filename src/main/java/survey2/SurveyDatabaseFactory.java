/*
 * Zero-argument function returning the survey SharedPreferences from PrefsFactory for the app
 * context, or null when no app context is available.
 */
package survey2;

import kotlin.jvm.internal.Lambda;

import app.functions.NullaryFunction;

import app.wrapper.AppContextProvider;

import android.content.Context;
import android.content.SharedPreferences;

import app.providers.PrefsFactory;

public final class SurveyDatabaseFactory extends Lambda implements NullaryFunction {

    /**
     * Shared instance created with arity 0; PreferencesHolder wraps it in its SafeLazy.
     */
    public static final SurveyDatabaseFactory instance = new SurveyDatabaseFactory(0);

    @Override
    public final Object invoke() {
        SharedPreferences prefs;
        Context context = AppContextProvider.getAppContext();
        if (context != null) {

            prefs = PrefsFactory.getPreferences(context, "instabug_survey");
        } else {
            prefs = null;
        }
        return prefs;
    }

    public SurveyDatabaseFactory(int arity) {
        super(arity);
    }
}
