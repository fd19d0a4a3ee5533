package app.zennonor;

import org.json.JSONObject;

/**
 * Written (the diagnostics settings handlers that app.clicks.SdkEventHandler feeds the /features
 * "diagnostics" object are not in the tree): the SDK event counts' setting, its "sdk_events"
 * object (enabled), stored as the "SDK_EVENTS" preference that ZennoNorProvider and
 * SdkEventHandler read.
 */
public final class SdkEventsConfigFiller implements app.json.JsonFiller {
    @Override
    public void populate(JSONObject json) {
        JSONObject events = json.optJSONObject("sdk_events");
        settings.PrefsHolder prefs = settings.PrefsHolder.instance();
        if (prefs != null) {
            prefs.editor.putBoolean("SDK_EVENTS", events != null && events.optBoolean("enabled", false)).apply();
        }
    }
}
