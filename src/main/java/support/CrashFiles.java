package support;

import android.content.Context;

import java.io.File;

import app.files.AttachmentDirectories;
import reports.CrashReport;

/**
 * The files of a stored crash: its attachments directory (files/instabug/attachments/<id>).
 */
public final class CrashFiles {
    private CrashFiles() {
    }

    public static void delete(CrashReport crash, Context context) {
        if (context == null || crash.id == null) {
            return;
        }
        AttachmentHelper.deleteDirectory(new File(AttachmentDirectories.getAttachmentInternalDirectory(context), crash.id));
    }

    /**
     * Writes the crash's upload state next to its attachments (state.json in the crash's folder),
     * so it survives the process; does nothing before the app context is known.
     */
    public static void writeState(CrashReport crash) throws org.json.JSONException {
        Context context = app.wrapper.AppContextProvider.getContext();
        if (context == null || crash.id == null) {
            return;
        }
        org.json.JSONObject json = new org.json.JSONObject();
        json.put("id", crash.id);
        json.put("crash_state", crash.state == null ? org.json.JSONObject.NULL : crash.state.toString());
        File dir = new File(AttachmentDirectories.getAttachmentInternalDirectory(context), crash.id);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(dir, "state.json"))) {
            out.write(json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            android.util.Log.w("IBG-CR", "Couldn't write the crash state", e);
        }
    }
}
