package com.instabug.survey;

import json.JsonConvertible;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Writes the user events kept in memory as a JSON array: an event that writes its own JSON gives
 * that object, a map gives an object of its entries, anything else its text.
 */
public final class UserEventsSerializer {
    private UserEventsSerializer() {
    }

    public static JSONArray toJsonArray(List events) throws JSONException {
        JSONArray array = new JSONArray();
        if (events == null) {
            return array;
        }
        for (Object event : events) {
            if (event instanceof JSONObject) {
                array.put(event);
            } else if (event instanceof JsonConvertible) {
                array.put(new JSONObject(((JsonConvertible) event).toJson()));
            } else if (event instanceof Map) {
                array.put(new JSONObject((Map) event));
            } else if (event != null) {
                array.put(event.toString());
            }
        }
        return array;
    }

    public static JSONArray serialize(List events) throws JSONException {
        return toJsonArray(events);
    }
}
