/*
 * Timed numeric count with an optional running total, written as "t"/"v" JSON and read back by
 * fromJsonArray.
 */
package telemetry.events;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CountEvent extends TimedEvent {
    public long total;
    public long value;

    public CountEvent(long value) {
        this.value = value;
    }

    public CountEvent() {}

    public static ConcurrentLinkedQueue fromJsonArray(JSONArray data) throws JSONException {
        ConcurrentLinkedQueue concurrentLinkedQueue = new ConcurrentLinkedQueue();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            CountEvent countEvent = new CountEvent(item.getLong("v"));
            if (item.has("total")) {
                countEvent.total = item.getLong("total");
            }
            countEvent.timestamp = item.getDouble("t");
            concurrentLinkedQueue.add(countEvent);
        }
        return concurrentLinkedQueue;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject buildJson = buildJson(value);
        // total is written only when positive, so a total of 0 or below is dropped and reads back
        // as the default 0. fromJsonArray reads "v", an optional "total" and "t", and throws on a
        // missing required key.
        if (total > 0) {
            buildJson.put("total", total);
        }
        return buildJson;
    }
}
