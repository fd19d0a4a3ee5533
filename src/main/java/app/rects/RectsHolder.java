package app.rects;

import org.json.JSONObject;

/**
 * Receives the outcome of adding a comment to a feature request: the server's JSON answer, or
 * the error (onResponse).
 */
public interface RectsHolder {
    void onJsonResponse(JSONObject response);

    void onResponse(Throwable error);
}
