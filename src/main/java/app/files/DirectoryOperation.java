package app.files;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import app.util.FileOperations;
import kotlin.Unit;

/**
 * A step on a directory, chosen by kind. Made with a name, kind 1 creates the batch file of that
 * name (a new log batch, "<creation time>.txt", the file FileOperation2.writeHubLog appends to)
 * inside the input. Made with a kind only: 1 deletes the input directory with everything in it;
 * 2 deletes every batch file in the input except the newest (batch names are creation times in
 * millis, so the largest is newest).
 * A missing input is left alone. Each step returns Unit.
 */
public final class DirectoryOperation implements Operation {
    public final int kind;
    public final String name;

    public DirectoryOperation(int kind) {
        this.kind = kind;
        this.name = null;
    }

    public DirectoryOperation(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public Object execute(Object obj) {
        File directory = (File) obj;
        if (name != null) {
            File batch = new File(directory, name + ".txt");
            if (!batch.exists()) {
                FileOperations.createNewFile(batch);
            }
            return Unit.INSTANCE;
        }
        if (kind == 5 && !directory.exists()) {
            return Long.valueOf(0L);
        }
        if (!directory.exists()) {
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 2: {
                File[] batches = directory.listFiles(File::isFile);
                if (batches != null && batches.length > 1) {
                    Arrays.sort(batches, Comparator.comparingLong(DirectoryOperation::batchTime));
                    for (int i = 0; i < batches.length - 1; i++) {
                        FileOperations.deleteRecursively(batches[i]);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5:
                // The directory's size: the bytes of every file under it (app.sessions3.OrderedExecutor).
                return Long.valueOf(totalSize(directory));
            default:
                FileOperations.deleteRecursively(directory);
                return Unit.INSTANCE;
        }
    }

    static long totalSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += totalSize(child);
            }
        }
        return total;
    }

    /** The creation time a batch directory is named by; 0 for another name. */
    static long batchTime(File batch) {
        try {
            return Long.parseLong(batch.getName().replace(".txt", ""));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
