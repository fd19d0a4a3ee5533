/*
 * Keeps one cached TraceSettings in a static field. getTraceConfig fills it on first call from
 * four preference keys, falling back to false flags and a count of 15 when PrefsHolder or its
 * preferences are missing, and afterwards returns the cached object without rereading.
 * resetTraceConfig swaps in a default TraceSettings, writes false to the three flag keys, then
 * stores the cached object's count under ib_custom_traces_count.
 */
package app.clips.ui2;

import android.content.SharedPreferences;
import app.dispatch4.ApplicationState;
import settings.PrefsHolder;
import traces.TraceSettings;

public abstract class TraceConfigStore {
    /**
     * Null until getTraceConfig or resetTraceConfig assigns it.
     */
    public static TraceSettings config;

    public static TraceSettings getTraceConfig() {
        if (config == null) {
            PrefsHolder prefsHolder = PrefsHolder.instance();
            // Each key looks PrefsHolder.instance() up again, so a missing holder defaults just
            // that value.
            boolean customTraces = prefsHolder != null ? prefsHolder.getBoolean("custom_traces", false) : false;
            PrefsHolder measurementPrefs = PrefsHolder.instance();
            int customTracesCount = 15;
            if (measurementPrefs != null) {
                SharedPreferences preferences = (SharedPreferences)PrefsHolder.instance().preferences;
                if (preferences != null) {
                    customTracesCount = preferences.getInt("ib_custom_traces_count", 15);
                }
            }
            PrefsHolder launchPrefs = PrefsHolder.instance();
            boolean launchTrace = launchPrefs != null ? launchPrefs.getBoolean("record_sdk_launch_trace", false) : false;
            PrefsHolder featurePrefs = PrefsHolder.instance();
            boolean featureTrace = featurePrefs != null ? featurePrefs.getBoolean("record_sdk_feature_trace", false) : false;
            // Argument order is count, then custom, launch and feature flags.
            config = new TraceSettings(customTracesCount, customTraces, launchTrace, featureTrace);
        }
        TraceSettings current = config;
        if (current == null) {
            current = new TraceSettings();
        }
        return current;
    }

    public static void resetTraceConfig() {
        // Set before the reads below, so the count fetched later comes from this default
        // TraceSettings, not from stored preferences.
        config = new TraceSettings();
        PrefsHolder prefsHolder = PrefsHolder.instance();
        if (prefsHolder != null) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor)prefsHolder.editor;
            if (editor != null) {
                // apply writes asynchronously; each flag gets its own editor lookup and apply
                // call.
                editor.putBoolean("custom_traces", false);
                editor.apply();
            }
        }
        PrefsHolder launchPrefs = PrefsHolder.instance();
        if (launchPrefs != null) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor)launchPrefs.editor;
            if (editor != null) {
                editor.putBoolean("record_sdk_launch_trace", false);
                editor.apply();
            }
        }
        PrefsHolder featurePrefs = PrefsHolder.instance();
        if (featurePrefs != null) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor)featurePrefs.editor;
            if (editor != null) {
                editor.putBoolean("record_sdk_feature_trace", false);
                editor.apply();
            }
        }
        ApplicationState applicationState = ApplicationState.instance();
        // getTraceConfig returns the object assigned above, since config is no longer null.
        int customTracesCount = TraceConfigStore.getTraceConfig().customTracesCount;
        // fails when no application state exists
        applicationState.getClass();
        if (PrefsHolder.instance() != null) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor)PrefsHolder.instance().editor;
            if (editor != null) {
                editor.putInt("ib_custom_traces_count", customTracesCount);
                editor.apply();
            }
        }
    }
}
