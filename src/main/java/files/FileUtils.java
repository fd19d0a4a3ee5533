package files;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.files.AttachmentDirectories;

/**
 * As used by its callers: the SDK's file helpers (attachment directory, saving a view
 * hierarchy image, deleting directories). An instance is the crash reporter's file store: its
 * report directories under one root (the crash reporter deletes their contents when the user
 * declines sending).
 */
public final class FileUtils {
    public final File rootDir;
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;

    public FileUtils(File rootDir) {
        this.rootDir = rootDir;
        this.reportsDir = makeDir(new File(rootDir, "reports"));
        this.priorityReportsDir = makeDir(new File(rootDir, "priority-reports"));
        this.nativeReportsDir = makeDir(new File(rootDir, "native-reports"));
    }

    private static File makeDir(File directory) {
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /** The SDK's internal attachment directory (files/instabug/attachments), made when missing. */
    public static File getAttachmentDirectory(Context context) {
        return AttachmentDirectories.getAttachmentInternalDirectory(context);
    }

    /** Writes the bitmap to the file as PNG (parent directories are made when missing). */
    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            throw new IOException("Could not create directory " + parent);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Could not encode bitmap to " + file);
            }
            out.flush();
        }
    }

    /** Deletes the file or directory with everything inside; true when all of it is gone. */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        boolean deleted = true;
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleted &= deleteRecursively(child);
            }
        }
        return file.delete() && deleted;
    }

    /** Deletes the directory and its contents (nothing happens for null or a missing one). */
    public static boolean deleteDirectory(File directory) {
        return deleteRecursively(directory);
    }

    /** The files as a list; empty when the listing failed (null). */
    public static List<File> asList(File[] files) {
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }
}
