package parsing;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Reads a failed API response: its status text is the error body's "message" (or "error") when
 * the body is JSON that has one, else the HTTP status line.
 */
public final class ResponseParser {
    public final String responseStatus;

    private ResponseParser(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    /** The reader kind a request builder names (9: the features list); -1 for a parsed failure. */
    public int kind = -1;

    /** A response reader of the given kind, for a request builder. */
    public ResponseParser(int kind) {
        this.responseStatus = null;
        this.kind = kind;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public static ResponseParser parse(Response<?> response) {
        String status = response.code() + " " + response.message();
        try {
            if (response.errorBody() != null) {
                JSONObject json = new JSONObject(response.errorBody().string());
                String message = json.optString("message", json.optString("error", ""));
                if (!message.isEmpty()) {
                    status = message;
                }
            }
        } catch (Exception e) {
            // Not JSON: the status line stays.
        }
        return new ResponseParser(status);
    }
}
