package app.diagnostics2;

import android.content.Context;

/** Settings an upload service starts with (the app context it runs in). */
public final class UploadConfig {
    public final Context context;

    public UploadConfig(Context context) {
        this.context = context;
    }
}
