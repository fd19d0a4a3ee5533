/*
 * Wraps file system calls in result values. Each create or delete method turns a false return or
 * any thrown error into a failure from ResultHelper.createFailure, passes the result to
 * ErrorReporter.reportFailure with a fixed message, and returns it. The short-named methods near
 * the end forward to these. The selection helpers forward to Compose's text field functions, and
 * the existence filters return either the file or null.
 */
package app.util;

import java.io.File;

import app.files.CheckedFile;
import kotlin.Unit;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextFieldValueKt;
import kotlin.io.FilesKt;

// Each file operation returns Unit on success or a failure value, and reports failures.
public abstract class FileOperations {

    public static final Object createFile(File file) {
        Object result;
        try {
            // A false return, such as for a file that already exists, is turned into an exception
            // so the catch records it as a failure like any I/O error.
            if (file.createNewFile() != false) {
                result = Unit.INSTANCE;
            } else {
                throw new IllegalArgumentException("Couldn't create new file");
            }
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }

        // Runs after both outcomes, so success results reach the reporter too.
        ErrorReporter.reportFailure(6, result, "Failure while creating new file", null);
        return result;
    }

    public static final Object deleteFile(File file) {
        Object result;
        try {
            // File.delete also returns false for a non-empty directory, which ends up here as a
            // failure; deleteRecursively handles whole trees.
            if (file.delete() != false) {
                result = Unit.INSTANCE;
            } else {
                throw new IllegalArgumentException("Couldn't delete file/directory");
            }
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }

        ErrorReporter.reportFailure(6, result, "Failure while deleting file/directory", null);
        return result;
    }

    public static final Object deleteRecursively(File file) {
        Object result;
        try {
            // Kotlin's deleteRecursively returns false if any entry could not be removed, and
            // entries deleted before that point stay deleted.
            if (FilesKt.deleteRecursively(file) != false) {
                result = Unit.INSTANCE;
            } else {
                throw new IllegalArgumentException("Couldn't delete file/directory recursively");
            }
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }

        ErrorReporter.reportFailure(6, result, "Failure while deleting file/directory recursively", null);
        return result;
    }

    public static final AnnotatedString getSelectedText(TextFieldValue value) {
        return TextFieldValueKt.getSelectedText(value);
    }

    /**
     * count caps how many characters after the selection are returned.
     */
    public static final AnnotatedString getTextAfterSelection(TextFieldValue value, int count) {
        return TextFieldValueKt.getTextAfterSelection(value, count);
    }

    public static final AnnotatedString getTextBeforeSelection(TextFieldValue value, int count) {
        return TextFieldValueKt.getTextBeforeSelection(value, count);
    }

    public static final Object createDirectory(CheckedFile directory) {
        Object result;
        try {
            if (directory.mkdir() != false) {
                result = Unit.INSTANCE;
            } else {
                throw new IllegalArgumentException("Couldn't create directory");
            }
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }

        ErrorReporter.reportFailure(6, result, "Failure while creating directory (mkdir)", null);
        return result;
    }

    public static final Object createDirectories(File file) {
        Object result;
        try {
            // mkdirs creates missing parents but returns false when the directory already exists,
            // so calling this on an existing directory reports a failure.
            if (file.mkdirs() != false) {
                result = Unit.INSTANCE;
            } else {
                throw new IllegalArgumentException("Couldn't create directory");
            }
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }

        ErrorReporter.reportFailure(6, result, "Failure while creating directory (mkdirs)", null);
        return result;
    }

    // As their callers use them: nullIfMissing keeps a file that does not exist yet (to be
    // created), nullIfExists keeps a file that exists (to be read, written or deleted).
    public static final File nullIfMissing(File file) {
        return file.exists() ? null : file;
    }

    public static final File nullIfExists(File file) {
        return !file.exists() ? null : file;
    }

    /**
     * Same test as nullIfExists: the file when it exists, null otherwise.
     */
    public static final File takeIfExists(File file) {
        return file.exists() ? file : null;
    }

    /**
     * Same test as nullIfMissing.
     */
    public static final File takeIfNotExists(File file) {
        return file.exists() ? null : file;
    }

    /**
     * Rebuilds the file as a CheckedFile from its parent and name; a bare name such as "a.txt" has
     * no parent and gives null.
     */
    public static final CheckedFile toPathOrNull(File file) {
        File parentFile = file.getParentFile();
        CheckedFile child;
        if (parentFile != null) {
            String name = file.getName();
            child = new CheckedFile(parentFile, name);
        } else {
            child = null;
        }

        return child;
    }

    /**
     * These four forward unchanged to the methods above, so each result is reported exactly once.
     */
    public static final Object createNewFile(File file) {
        return createFile(file);
    }

    public static final Object delete(File file) {
        return deleteFile(file);
    }

    public static final Object deleteDirectory(File file) {
        return deleteRecursively(file);
    }

    public static final Object makeDirs(File file) {
        return createDirectories(file);
    }

    /** The directory as an SDK storage folder; null for a null directory. */
    public static directories.FileWrapper wrapDirectory(java.io.File directory) {
        return directory == null ? null : new directories.FileWrapper(directory);
    }
}
