package app.disk;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * As used by its caller (app.chat.sync.Callback task 15): one operation on a file of the SDK,
 * chosen by kind. Kind 3 deletes the file the Uri names (a crash's state file); execute returns
 * TRUE once the file is gone (it may not have existed).
 */
public final class DiskOperation {
    public final int kind;
    public final Object target;

    public DiskOperation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object execute(Object input) throws IOException {
        switch (kind) {
            case 3: {
                String path = ((Uri) target).getPath();
                if (path == null) {
                    return Boolean.FALSE;
                }
                File file = new File(path);
                if (file.exists() && !file.delete()) {
                    throw new IOException("couldn't delete " + path);
                }
                return Boolean.TRUE;
            }
            default:
                throw new IllegalStateException("DiskOperation kind " + kind);
        }
    }
}
