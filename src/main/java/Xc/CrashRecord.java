package Xc;

import org.json.JSONObject;

import app.crash.UploadState;
import reports.CrashData;

/**
 * A crash report on its way to the server (app.handler.MultiTypeHandler's crash
 * upload callbacks): a its id (crashes_table), b the temporary server token the upload returned,
 * c the crash JSON (crash_message), f its upload state, g whether the app reported it (handled).
 */
public final class CrashRecord {
    public String a;
    public String b;
    public String c;
    public UploadState f;
    public boolean g;

    public CrashRecord(String id, String crashMessage, boolean handled) {
        this.a = id;
        this.c = crashMessage;
        this.g = handled;
        this.f = UploadState.READY_TO_BE_SENT;
    }

    /**
     * The sent-report record of this crash: its token, the error's name and message from the
     * crash JSON ("error": {"name", "message"}), and "Non-Fatal" or "Crash" as its type.
     */
    public CrashData toCrashData() {
        String name = null;
        String message = null;
        if (c != null) {
            try {
                JSONObject error = new JSONObject(c).optJSONObject("error");
                if (error != null) {
                    name = error.optString("name", null);
                    message = error.optString("message", null);
                }
            } catch (org.json.JSONException e) {
                // An unreadable crash JSON leaves name and message unset.
            }
        }
        return new CrashData(b, name, g ? "Non-Fatal" : "Crash", message, null);
    }
}
