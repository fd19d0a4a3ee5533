package json;

import org.json.JSONException;

/** A model that writes itself to a JSON string and reads its fields back from one. */
public interface JsonConvertible {
    String toJson() throws JSONException;

    void fromJson(String json) throws JSONException;
}
