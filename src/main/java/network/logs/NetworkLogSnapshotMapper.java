/*
 * Converts a NetworkLogRecord into a NetworkLogSnapshot by parsing its request and response header
 * strings as JSON objects into maps and copying the other fields across.
 */
package network.logs;

import telemetry.NetworkLogRecord;

import app.util.JsonUtils;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class NetworkLogSnapshotMapper {

    public static final NetworkLogSnapshotMapper INSTANCE = new NetworkLogSnapshotMapper();

    public static NetworkLogSnapshot toSnapshot(NetworkLogRecord networkLogRecord) {
        LinkedHashMap linkedHashMap = null;
        try {
            String requestHeaders = networkLogRecord.requestHeaders;
            // A null header string yields a null map rather than an empty one; a malformed string
            // makes the JSONObject constructor throw, which ends the call.
            LinkedHashMap linkedHashMap2 = requestHeaders != null ? JsonUtils.toMap(new JSONObject(requestHeaders)) : null;
            String responseHeaders = networkLogRecord.responseHeaders;
            if (responseHeaders != null) {
                linkedHashMap = JsonUtils.toMap(new JSONObject(responseHeaders));
            }
            return new NetworkLogSnapshot(networkLogRecord.url, linkedHashMap2, networkLogRecord.requestBody, linkedHashMap, networkLogRecord.response, networkLogRecord.responseCode);
        } catch (Throwable th) {
            // rethrowUnchecked never returns, and the throw only tells the compiler that this
            // branch ends.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
