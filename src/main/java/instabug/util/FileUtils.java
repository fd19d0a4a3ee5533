package instabug.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.camera3.StateHolder;
import app.crypto.TextCodec;
import app.util.ErrorLogger;
import app.wrapper.AppContextProvider;
import kotlin.io.FilesKt;

/**
 * File helpers of the SDK's attachments. An encrypted attachment is marked by "_e" before its
 * extension ("a_e.jpg"); its content is sealed with the SDK's key (app.crypto.TextCodec). Without
 * a key store nothing is encrypted and the calls report false.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The index of the extension's dot in the file name of path, or -1 without one. */
    public static int extensionIndex(String path) {
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash ? dot : -1;
    }

    /** Whether the path lies in the SDK's attachments directory. */
    public static boolean isAttachmentPath(String path) {
        return path.contains("/instabug/attachments") || path.contains("/attachments/");
    }

    /** Whether the name before the extension ends in "_e". */
    public static boolean isEncrypted(String path) {
        int index = extensionIndex(path);
        return (index == -1 ? path : path.substring(0, index)).endsWith("_e");
    }

    /** Mode 1 encrypts the file's content in place, mode 2 decrypts it; false when it could not. */
    public static boolean cryptFile(int mode, File file) {
        try {
            byte[] content = Files.readAllBytes(file.toPath());
            byte[] result = mode == 1 ? TextCodec.encryptBytes(content) : TextCodec.decryptBytes(content);
            if (result == null) {
                return false;
            }
            Files.write(file.toPath(), result);
            return true;
        } catch (Exception e) {
            ErrorLogger.logError("IBG-Core", "Can't " + (mode == 1 ? "encrypt" : "decrypt") + " file " + file, e);
            return false;
        }
    }

    /**
     * Encrypts the file; an attachment is then renamed with "_e" before its extension ("a.jpg" to
     * "a_e.jpg"), as AttachmentMarkTask does. False when it could not be encrypted.
     */
    public static boolean encrypt(String path) {
        File file = new File(path);
        boolean encrypted = cryptFile(1, file);
        if (encrypted && (isAttachmentPath(path) || path.contains("internal-attachments"))) {
            int index = extensionIndex(path);
            if (index != -1) {
                file.renameTo(new File(path.substring(0, index) + "_e" + path.substring(index)));
            }
        }
        return encrypted;
    }

    /** The decrypted content of an encrypted file, flagged true; empty bytes flagged false on failure. */
    public static StateHolder decrypt(String path) {
        try {
            byte[] plain = TextCodec.decryptBytes(Files.readAllBytes(new File(path).toPath()));
            if (plain != null) {
                return new StateHolder(plain, true);
            }
        } catch (Exception e) {
            ErrorLogger.logError("IBG-Core", "Can't decrypt " + path, e);
        }
        return new StateHolder(new byte[0], false);
    }

    /**
     * The files the SDK recorded under keys starting with key (their paths are kept in the
     * "instabug" preferences, e.g. "files:crash_state:<id>"), those that still exist.
     */
    public static ArrayList<File> getFilesByKey(String key) {
        ArrayList<File> files = new ArrayList<>();
        Context context = AppContextProvider.getApplicationContext();
        if (context == null) {
            return files;
        }
        SharedPreferences prefs = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(key) && entry.getValue() instanceof String) {
                File file = new File((String) entry.getValue());
                if (file.exists()) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /** Sorts the files oldest first (by last modified time). */
    public static void sortFiles(List files) {
        Collections.sort(files, new LastModifiedComparator());
    }

    /** Deletes everything inside the directory, keeping the directory. */
    public static void deleteContents(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                FilesKt.deleteRecursively(child);
            }
        }
    }
}
