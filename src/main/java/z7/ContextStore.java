package z7;

import android.content.Context;

import java.io.File;

/** The folder a log store writes its files to, under the app's files dir. */
public final class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }

    public File directory(String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
