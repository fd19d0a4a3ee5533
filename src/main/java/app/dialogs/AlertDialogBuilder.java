package app.dialogs;

import android.content.Context;

/** Builds the SDK's input dialogs; keeps the context they show in. */
public final class AlertDialogBuilder {
    public final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }
}
