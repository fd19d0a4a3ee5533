package fileutil;

import java.io.File;

import kotlin.io.FilesKt;

/** File-name helpers of the SDK's cache code (through Kotlin's file utilities). */
public final class FileDeleter {
    private FileDeleter() {
    }

    /** The file's name without its extension: the id a cached file is stored under. */
    public static String baseName(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}
