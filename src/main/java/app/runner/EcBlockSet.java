package app.runner;

import java.io.File;

import app.providers.PrefsFactory;

/** Deletes visual-user-step screenshots by file name from the SDK's VUS screenshot directory. */
public final class EcBlockSet {
    public EcBlockSet() {
    }

    public static boolean deleteFile(String fileName) {
        File directory = PrefsFactory.getInstance().getDirectory();
        if (directory == null || fileName == null) {
            return false;
        }
        File file = new File(directory, fileName);
        return file.exists() && file.delete();
    }
}
