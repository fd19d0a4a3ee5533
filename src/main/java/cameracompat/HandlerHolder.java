package cameracompat;

import android.os.Handler;

import java.util.HashMap;

/**
 * The handler camera callbacks are posted on, and the availability wrappers kept per listener
 * (guarded by the map's own lock).
 */
public final class HandlerHolder {
    public final Handler handler;
    public final HashMap<Object, Object> callbacks = new HashMap<>();

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
