package app.chat.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.jvm.functions.Function0;

/**
 * The SDK's screen-off receiver (from ProviderFactory, which makes one per application,
 * and LambdaDispatcher kind 0, which unregisters it when the session finishes). callback runs each
 * time the screen turns off; a null callback means the receiver is not registered.
 */
public final class ObserverWrapper extends BroadcastReceiver implements ScreenObserver {
    public final Context context;
    public Function0 callback;

    public ObserverWrapper(Context context) {
        this.context = context;
    }

    /** Registers this receiver for screen-off broadcasts; callback runs on each one. */
    public void register(Function0 callback) {
        boolean registered = this.callback != null;
        this.callback = callback;
        if (!registered) {
            context.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Function0 current = callback;
        if (current != null && intent != null && Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            current.invoke();
        }
    }
}
