/*
 * Wraps a fixed File as a FileFunction so that file operations expecting a per-directory resolver
 * act on one known file; execute only null-checks its argument and otherwise ignores it.
 */
package app.cache.files;

import kotlin.jvm.internal.Intrinsics;

import app.files.CheckedFile;
import files.FileFunction;

import java.io.File;

// Returns the same file for any directory it is applied to.
public final class ConstantFileProvider implements FileFunction {
    public final File file;

    public ConstantFileProvider(File file) {
        this.file = file;
    }

    @Override
    public final Object execute(Object obj) {
        CheckedFile it = (CheckedFile) obj;
        File file = this.file;
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(it, "it");
        return file;
    }
}
