/*
 * Saves a session's custom keys as one JSON object in rootDir/sessionId, in a file named keys or
 * internal-keys depending on the internal flag. writeKeys gets its path from keysFile, creates the
 * session folder if needed, then overwrites the file.
 */
package app.metadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/** Writes a session's custom keys as JSON to keys / internal-keys files in the session's folder. */
public final class MetadataWriter {
    private final File rootDir;

    public MetadataWriter(File rootDir) {
        this.rootDir = rootDir;
    }

    public File keysFile(String sessionId, boolean internal) {
        return new File(new File(rootDir, sessionId), internal ? "internal-keys" : "keys");
    }

    public void writeKeys(String sessionId, Map keys, boolean internal) {
        File file = keysFile(sessionId, internal);
        File dir = file.getParentFile();
        // mkdirs' result is not checked; if the folder could not be made, the FileOutputStream
        // fails below and that IOException is handled there.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(new JSONObject(keys).toString());
        } catch (IOException e) {
            android.util.Log.w("MetadataWriter", "Error serializing key/value metadata.", e);
            // On a failed write the file is deleted, so no half-written JSON is left for a reader.
            file.delete();
        }
    }
}
