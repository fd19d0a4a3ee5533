/*
 * Gives the view-hierarchy-images folder under the attachment directory, making it on demand, and
 * appends a file's bytes to a zip stream.
 */
package hierarchyfiles;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipOutputStream;

import files.FileUtils;

/** The view-hierarchy images directory, and copying an image into a zip. */
public final class ViewHierarchyUtils {
    private ViewHierarchyUtils() {
    }

    public static File getImagesDirectory(Context context) {
        File directory = new File(FileUtils.getAttachmentDirectory(context), "view-hierarchy-images");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * Writes into the zip's current entry in 8 KB chunks; the caller must have opened an entry,
     * and the input file is closed even when writing fails.
     */
    public static void copyToZip(File file, ZipOutputStream zip) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                zip.write(buffer, 0, read);
            }
        }
    }
}
