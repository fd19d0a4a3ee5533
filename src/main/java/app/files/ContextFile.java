/*
 * An abstract CheckedFile that also supplies one file and a file list through FileContext.
 */
package app.files;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public abstract class ContextFile extends CheckedFile implements FileContext {
    public ContextFile(@NotNull File parent, @NotNull String child) {
        super(parent, child);
    }
}
