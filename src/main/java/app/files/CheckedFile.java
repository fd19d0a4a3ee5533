/*
 * A java.io.File subclass built from a parent directory and a child name.
 */
package app.files;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public class CheckedFile extends File {
    public CheckedFile(@NotNull File parent, @NotNull String child) {
        super(parent, child);
    }
}
