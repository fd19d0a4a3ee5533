/*
 * Timed battery sample: toJson stores the level under "v" through TimedEvent.buildJson and adds
 * the "plugged" flag.
 */
package telemetry.events;

import org.json.JSONException;
import org.json.JSONObject;

public final class BatteryEvent extends TimedEvent {
    public final float level;
    public final boolean plugged;

    public BatteryEvent(float level, boolean plugged) {
        this.level = level;
        this.plugged = plugged;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject buildJson = buildJson(level);
        buildJson.put("plugged", plugged);
        return buildJson;
    }
}
