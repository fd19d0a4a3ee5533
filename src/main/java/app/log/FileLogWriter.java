/*
 * Writes one fixed string to one file in one of two ways, chosen by mode when the object is built.
 * Mode 0 creates the file and any missing parent folders, then overwrites the file with the string
 * as UTF-8. Any other mode treats transform's argument as a Context and appends the string,
 * encoded by TextCodec, as one record. Both paths return the file's Uri, and I/O failures in the
 * append path are logged instead of thrown.
 */
package app.log;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.util.ErrorLogger;
import app.util.MemoryUtils;

import app.crypto.TextCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import app.logging.Logger2;

public final class FileLogWriter implements Transformer {
    public final int mode;

    public final String contents;
    public final File file;


    public FileLogWriter(File file, String writer, int mode) {
        this.mode = mode;
        this.contents = writer;
        this.file = file;
    }

    /**
     * Skips the write with a log line when context is null or memory is low. Otherwise it opens
     * the file for appending, writes the encoded text followed by "\n\r", and closes the stream on
     * every exit from the write. A null from the encoder, or any throwable while writing, is only
     * logged.
     */
    public void writeToFile(Context context, String log) throws IOException {
        if (context != null) {

            if (!MemoryUtils.isLowMemory(context)) {
                FileOutputStream fileOutputStream = new FileOutputStream(this.file, true);
                try {
                    // Encoding runs before anything is written, so a failed encoding leaves the
                    // file unchanged.
                    String encryptedLog = TextCodec.encode(1, log);

                    if (encryptedLog != null) {
                        fileOutputStream.write(encryptedLog.getBytes("UTF-8"));
                        fileOutputStream.write("\n\r".getBytes("UTF-8"));
                    } else {
                        Logger2.log(0, "Couldn't write logs to file due to error in encryption",
                                new Exception("Error writing logs exception"));
                    }
                } catch (Throwable th) {
                    try {
                        ErrorLogger.logError("IBG-Core", "Error while attamp to write log disk operator" + th.getMessage());
                        Log.e("IBG-Core", "Couldn't write logs to disk due to " + th.getMessage());
                    } finally {
                        fileOutputStream.close();
                    }
                    return;
                }
                fileOutputStream.close();
                return;
            }
            Log.e("IBG-Core", "Couldn't write logs to disk due to low memory");
            return;
        }
        Log.e("IBG-Core", "Couldn't write logs to disk due to null context");
    }


    @Override
    public final Object transform(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    // Locking on this keeps two mode-0 calls on the same writer from creating and
                    // overwriting the file at the same time.
                    synchronized (this) {
                        File stateFileParent = this.file.getParentFile();
                        if (stateFileParent != null && !stateFileParent.exists()) {
                            stateFileParent.mkdirs();
                        }
                        // createNewFile returns false when the file already exists. That case is
                        // only logged as a warning, and the write still replaces the old contents
                        // because the stream opens with append set to false.
                        boolean created = this.file.createNewFile();
                        if (!created) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("State file: ");
                            sb.append(this.file.getAbsolutePath());
                            sb.append("already exists");
                            ErrorLogger.logWarning("IBG-Core", sb.toString());
                        }
                        OutputStreamWriter buffer = null;
                        try {
                            buffer = new OutputStreamWriter(new FileOutputStream(this.file, false), Charset.forName("UTF8"));
                            buffer.write(contents);
                        } catch (Throwable th) {
                            // buffer is still null if opening the stream failed, and then there is
                            // nothing to close before rethrowing.
                            if (buffer != null) {
                                buffer.close();
                            }
                            throw th;
                        }
                        buffer.close();
                        return Uri.fromFile(this.file);
                    }

                default:
                    // A null argument reaches writeToFile, which logs the null context; a
                    // non-Context fails this cast.
                    Context logContext = (Context) obj;
                    try {
                        writeToFile(logContext, contents);
                    } catch (IOException e) {
                        Log.e("IBG-Core", "Error while writing logsto disk: ", e);
                    }

                    return Uri.fromFile(this.file);
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from the mode-0 path, such as IOException, leave transform as
            // they are instead of being wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
