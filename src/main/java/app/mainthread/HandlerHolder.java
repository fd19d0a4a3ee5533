package app.mainthread;

import android.os.Handler;
import android.os.Looper;

/** Holds a main-thread Handler, made on first use (ensureHandler). */
public final class HandlerHolder {
    /** The main-thread Handler once ensureHandler ran; null before. */
    public Object handler;

    public synchronized void ensureHandler() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
    }
}
