/*
 * Holds survey preference helpers: a seven-day fetch interval, a setter for the last fetch time,
 * and calls that create or check the shared ObserverRegistry.
 */
package app.core3;

import android.content.SharedPreferences;

import app.prefs.PreferenceStore;

import java.util.concurrent.TimeUnit;

public abstract class SurveyPrefs {

    public static final int DEFAULT_VALUE;
    public static final long FETCH_INTERVAL_MILLIS;

    public static void setLastFetchTime(long fetchTime) {
        // Writes nothing when the survey store or its editor is missing; apply saves without
        // blocking.
        if (PreferenceStore.getSurveyStore() == null) return;
        SharedPreferences.Editor editor = PreferenceStore.getSurveyStore().editor;
        if (editor == null) return;
        editor.putLong("survey_last_fetch_time", fetchTime);
        editor.apply();
    }

    public static void warmUp() {
        ObserverRegistry.getInstance().getClass();
    }

    public static boolean isReady() {
        // True only when both the resumed and stopped flags are set on the shared registry.
        return ObserverRegistry.getInstance().resumed && ObserverRegistry.getInstance().stopped;
    }

    public static void prepare() {
        ObserverRegistry.getInstance().getClass();
    }

    static {
        DEFAULT_VALUE = 0;
        // Seven days is 604,800,000 milliseconds.
        FETCH_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(7L);
    }
}
