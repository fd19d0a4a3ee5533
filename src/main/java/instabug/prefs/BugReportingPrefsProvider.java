/*
 * Supplies, on demand, the preferences named "instabug_bug_reporting", and returns null when no
 * application Context is available yet; PreferenceStore wraps its shared INSTANCE in a SafeLazy.
 */
package instabug.prefs;

import app.functions.NullaryFunction;

import app.wrapper.AppContextProvider;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import app.providers.PrefsFactory;

public final class BugReportingPrefsProvider extends Lambda implements NullaryFunction {
    public static final BugReportingPrefsProvider INSTANCE = new BugReportingPrefsProvider(0);

    private static final String NAME = "instabug_bug_reporting";

    @Override
    public final Object invoke() {
        Context context = AppContextProvider.getContext();
        return context != null ? PrefsFactory.createPrefs(context, NAME) : null;
    }

    /**
     * The arity passed up to Lambda is 0, matching invoke's empty parameter list.
     */
    public BugReportingPrefsProvider(int arity) {
        super(arity);
    }
}
