/*
 * Registers and unregisters in-app receivers through LocalBroadcastManager; getInstance builds a
 * new helper on each call.
 */
package broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Registers the SDK's in-app broadcast receivers (local broadcasts).
 */
public final class BroadcastHelper {
    private final LocalBroadcastManager manager;

    private BroadcastHelper(Context context) {
        this.manager = LocalBroadcastManager.getInstance(context);
    }

    public static BroadcastHelper getInstance(Context context) {
        // Each helper is new, but LocalBroadcastManager.getInstance hands back one shared manager,
        // so a receiver registered through one helper can be removed through another.
        return new BroadcastHelper(context.getApplicationContext());
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregister(BroadcastReceiver receiver) {
        // A null receiver is skipped, so callers may unregister one never created.
        if (receiver != null) {
            manager.unregisterReceiver(receiver);
        }
    }
}
