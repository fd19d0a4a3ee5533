package json;

import org.json.JSONObject;

/** An experiment object as the text app.config3.ConfigMaps stores it in the "experiments" array. */
public final class JsonTextConverter {
    private JsonTextConverter() {
    }

    public static String convert(JSONObject object) {
        return object.toString();
    }
}
