/*
 * Writes one migrated session as a JSON object of id, start time, app token and state-file path.
 * The file is named after the session id, and the folder is created first.
 */
package migration;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps migrated app-termination sessions, one JSON file a session under the app's files
 * ("trm-migrated/<id>.json"), for the terminations upload to pick up.
 */
public final class MigratedSessionStore {
    public static final String DIR_NAME = "trm-migrated";

    public void save(Context context, MigratedSession session) throws IOException {
        File dir = new File(context.getFilesDir(), DIR_NAME);
        // An existing folder is fine; only a failed create is an error.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", session.id);
            json.put("start_time", session.startTime);
            // With Android's org.json, a null app token removes the key, while a null state file
            // is kept as JSON null.
            json.put("app_token", session.appToken);
            json.put("state_file", session.stateFile != null ? session.stateFile.getAbsolutePath() : JSONObject.NULL);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        // A file with the same id is overwritten, and the writer is closed even when writing
        // fails.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, session.id + ".json")), StandardCharsets.UTF_8)) {
            writer.write(json.toString());
        }
    }
}
