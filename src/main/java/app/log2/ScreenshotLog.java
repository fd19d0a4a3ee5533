/*
 * Screenshot log entry carrying the captured bitmap plus the screen, orientation, timestamp and
 * flag metadata. It serializes only the metadata to JSON under a fixed SCREENSHOT type tag.
 * ScreenshotLogBuilder creates these entries.
 */
package app.log2;

import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenshotLog implements LogEntry {

    public final boolean isFlagSecure;

    public final String screenName;

    public final String longScreenName;

    public final String orientation;

    public final long timestamp;

    public final String identifier;

    public final boolean isSensitive;

    /**
     * The only mutable field, so the bitmap can be replaced or cleared after construction. toJson
     * never writes it.
     */
    public Bitmap screenshot;

    public ScreenshotLog(Bitmap screenshot, String identifier, String screenName, String longScreenName, boolean isFlagSecure, String orientation, long timestamp, boolean isSensitive) {
        this.identifier = identifier;
        this.screenName = screenName;
        this.longScreenName = longScreenName;
        this.isFlagSecure = isFlagSecure;
        this.orientation = orientation;
        this.timestamp = timestamp;
        this.isSensitive = isSensitive;
        this.screenshot = screenshot;
    }

    @Override
    public final String getLogType() {
        // Must stay equal to the log_type value written by toJson.
        return "SCREENSHOT";
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // Add the values to the JSON object
        json.put("timestamp", timestamp);
        // isSensitive and the bitmap are not written to the JSON. Only the fields put here are
        // serialized.
        json.put("log_type", "SCREENSHOT");
        json.put("screenshot_identifier", identifier);
        json.put("screen_name", screenName);
        json.put("screen_long_name", longScreenName);
        json.put("orientation", orientation);
        json.put("is_flag_secure", isFlagSecure);

        return json;
    }
}
