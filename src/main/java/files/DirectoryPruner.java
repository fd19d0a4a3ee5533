package files;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Tidies a cache folder before its files are read: drops empty files (writes that never finished)
 * and, when a limit above 0 is given, the oldest files beyond that many.
 */
public final class DirectoryPruner {
    /** How many files to keep; 0 keeps them all. */
    public final int maxFiles;

    public DirectoryPruner(int maxFiles) {
        this.maxFiles = maxFiles;
    }

    public void prune(File directory) {
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) {
            return;
        }
        List<File> kept = new ArrayList<>();
        for (File file : files) {
            if (file.isFile() && file.length() == 0L) {
                file.delete();
            } else {
                kept.add(file);
            }
        }
        if (maxFiles > 0 && kept.size() > maxFiles) {
            File[] byAge = kept.toArray(new File[0]);
            // Newest first; everything after the first maxFiles goes.
            Arrays.sort(byAge, Comparator.comparingLong(File::lastModified).reversed());
            for (int index = maxFiles; index < byAge.length; index++) {
                FileUtils.deleteRecursively(byAge[index]);
            }
        }
    }
}
