/*
 * Exposes one optional file and a non-null list of files.
 */
package app.files;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface FileContext {
    @Nullable
    CheckedFile getFile();
    @NotNull
    List getFiles();
}
