/*
 * A contract for filling an object from a JSONObject and returning a payload.
 */
package app.files;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface JsonHandler {
    void fillFromJson(@NotNull JSONObject jsonObject);
    Object getPayload();
}
