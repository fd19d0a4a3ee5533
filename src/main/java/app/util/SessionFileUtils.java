package app.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.files.FileOperation;
import app.files.InstabugDirectories;

/** Zips a directory's files into one archive in the SDK's directory (e.g. the VUS screenshots). */
public final class SessionFileUtils {
    private SessionFileUtils() {
    }

    /** Zips the files in directory into files/instabug/&lt;zipName&gt;.zip; its Uri, or null on failure. */
    public static Uri zipFiles(Context context, String zipName, File directory) {
        if (context == null || directory == null || !directory.exists()) {
            return null;
        }
        File[] files = directory.listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        File zip = new File(InstabugDirectories.getInstabugInternalDirectory(context), zipName + ".zip");
        try {
            FileOperation.zipFiles(zip, new ArrayList(Arrays.asList(files)));
            return Uri.fromFile(zip);
        } catch (Exception e) {
            ErrorLogger.logError("IBG-Core", "Error while zipping files", e);
            return null;
        }
    }
}
