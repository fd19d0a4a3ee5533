package json;

import org.json.JSONObject;

import java.util.Map;

/** A map of attributes written as one JSON object. */
public final class AttributesJson {
    public Map values;

    @Override
    public String toString() {
        return values == null ? "{}" : new JSONObject(values).toString();
    }
}
