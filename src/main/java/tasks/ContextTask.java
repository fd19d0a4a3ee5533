package tasks;

import android.content.Context;

import java.io.File;

/**
 * Background clean-up with a context. Kind 1: delete the view-hierarchy files of a cancelled
 * inspection; kind 0: delete the pending report attachments; kind 2: both.
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        File root = new File(context.getFilesDir(), "instabug");
        if (kind == 1 || kind == 2) {
            deleteRecursively(new File(root, "view-hierarchy"));
        }
        if (kind == 0 || kind == 2) {
            deleteRecursively(new File(root, "attachments"));
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
