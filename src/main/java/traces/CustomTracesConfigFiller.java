package traces;

import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * Written (the diagnostics settings handlers that app.clicks.SdkEventHandler feeds the /features
 * "diagnostics" object are not in the tree): the custom traces' settings, its "custom_traces"
 * object (enabled, count, record_sdk_launch_trace, record_sdk_feature_trace), stored under the
 * preference keys app.clips.ui2.TraceConfigStore reads; the next read of the config takes them.
 * The SDK's launch traces recorded at its build are then reported once (tasks.DispatchRunnable
 * kind 4), from the SDK's handling of the /features answer, whose frames are the SDK's own.
 */
public final class CustomTracesConfigFiller implements app.json.JsonFiller {
    @Override
    public void populate(JSONObject json) {
        JSONObject traces = json.optJSONObject("custom_traces");
        settings.PrefsHolder prefs = settings.PrefsHolder.instance();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.editor;
        editor.putBoolean("custom_traces", traces != null && traces.optBoolean("enabled", false));
        editor.putInt("ib_custom_traces_count", traces == null ? 15 : traces.optInt("count", 15));
        editor.putBoolean("record_sdk_launch_trace", traces != null && traces.optBoolean("record_sdk_launch_trace", false));
        editor.putBoolean("record_sdk_feature_trace", traces != null && traces.optBoolean("record_sdk_feature_trace", false));
        editor.apply();
        app.clips.ui2.TraceConfigStore.config = null;
        // The SDK's launch traces (app.startup.StartupTraces) wait for these settings.
        if (!app.startup.StartupTraces.tracesReported) {
            new tasks.DispatchRunnable(4, new app.startup.StartupTraces()).run();
        }
    }
}
