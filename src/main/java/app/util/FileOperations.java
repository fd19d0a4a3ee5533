package app.util;

import java.io.File;

import Xe.ChildFile;
import kotlin.Unit;
import r1.AnnotatedString;
import r1.TextRange;
import x1.TextFieldValue;
import yj.FileExtensions;

// Each file operation returns Unit on success or a failure value, and reports failures.
public abstract class FileOperations {

    public static final Object createFile(File file) {
        Object result;
        try {
            // createNewFile returns false when the file already exists; that case is treated as a
            // failure.
            if (file.createNewFile() != false) {
                result = Unit.INSTANCE;
            } else {
                throw new IllegalArgumentException("Couldn't create new file");
            }
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }

        // Called on success too; the reporter receives whichever result was produced.
        ErrorReporter.reportFailure(6, result, "Failure while creating new file", null);
        return result;
    }

    public static final Object deleteFile(File file) {
        Object result;
        try {
            // delete returns false for a non-empty directory or a missing file, both reported as
            // failures.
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
            // A false result may leave part of the tree already deleted.
            if (FileExtensions.deleteRecursively(file) != false) {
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
        // Min and max are used so a reversed selection still yields a forward range.
        return value.annotatedString.subSequence(TextRange.getMin(value.selection), TextRange.getMax(value.selection));
    }

    public static final AnnotatedString getTextAfterSelection(TextFieldValue value, int count) {
        AnnotatedString text = value.annotatedString;
        long selection = value.selection;
        // The end is clamped to the text length; for example, text length 10, selection end 8,
        // count 5 gives 8 to 10.
        return text.subSequence(TextRange.getMax(selection), Math.min(TextRange.getMax(selection) + count, value.annotatedString.text.length()));
    }

    public static final AnnotatedString getTextBeforeSelection(TextFieldValue value, int count) {
        AnnotatedString text = value.annotatedString;
        long selection = value.selection;
        // The start is clamped at 0; for example, selection start 2, count 5 gives 0 to 2.
        return text.subSequence(Math.max(0, TextRange.getMin(selection) - count), TextRange.getMin(value.selection));
    }

    public static final Object createDirectory(ChildFile directory) {
        Object result;
        try {
            // mkdir fails when the parent is missing or the directory already exists.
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
            // mkdirs returns false if the directory already exists, so an existing directory is
            // reported as a failure.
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

    public static final File nullIfMissing(File file) {
        return !file.exists() ? null : file;
    }

    public static final File nullIfExists(File file) {
        return file.exists() ? null : file;
    }

    /**
     * Returns null for a file with no parent, such as a bare relative name.
     */
    public static final ChildFile toPathOrNull(File file) {
        File parentFile = file.getParentFile();
        ChildFile child;
        if (parentFile != null) {
            String name = file.getName();
            child = new ChildFile(parentFile, name);
        } else {
            child = null;
        }

        return child;
    }
}
