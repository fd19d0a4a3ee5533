package app.util;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/** JSON helpers of the SDK. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** The object's entries in order, values as JSONObject holds them (null becomes JSONObject.NULL). */
    public static LinkedHashMap toMap(JSONObject object) {
        LinkedHashMap map = new LinkedHashMap();
        if (object == null) {
            return map;
        }
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.opt(key));
        }
        return map;
    }
}
