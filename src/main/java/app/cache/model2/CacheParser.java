package app.cache.model2;

import policy.LruPolicy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads {@link CacheRecord} values from their JSON form.
 */
public interface CacheParser {

    CacheRecord parse(LruPolicy cache, JSONObject serialized) throws JSONException;

}
