package files;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lang.Pair;

/**
 * As used by its caller (anr.AnrReporter): the files of one ANR record in its directory.
 */
public final class AnrFileHelper {
    private AnrFileHelper() {
    }

    /** The named file in the record's directory (the directory is made when missing). */
    public static File resolveFile(File directory, String name) {
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, name);
    }

    /**
     * Copies the visual user steps file into the record's directory as
     * "anr_visual_steps_{timestamp}" (keeping its extension); the copy's Uri and whether it is
     * encrypted (never: the copy is plain), or (null, false) when there is nothing to copy.
     */
    public static Pair<String, Boolean> createVisualStepsFile(Context context, String timestamp, File directory, File stepsFile) {
        if (stepsFile == null || !stepsFile.exists()) {
            return new Pair<>(null, Boolean.FALSE);
        }
        String name = stepsFile.getName();
        int dot = name.lastIndexOf('.');
        File target = resolveFile(directory, "anr_visual_steps_" + timestamp + (dot >= 0 ? name.substring(dot) : ""));
        try (InputStream in = new FileInputStream(stepsFile); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            app.util.ErrorLogger.error("IBG-CR", "visual user steps couldn't be copied: " + e.getMessage());
            return new Pair<>(null, Boolean.FALSE);
        }
        return new Pair<>(Uri.fromFile(target).toString(), Boolean.FALSE);
    }
}
