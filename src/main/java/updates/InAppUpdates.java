package updates;

import android.content.Context;

/** The in-app update flow: its update service, what it found, and the app context. */
public final class InAppUpdates {
    public final UpdateService updateService;
    public final UpdateInfoStore infoStore;
    public final Context context;

    public InAppUpdates(UpdateService updateService, UpdateInfoStore infoStore, Context context) {
        this.updateService = updateService;
        this.infoStore = infoStore;
        this.context = context;
    }
}
