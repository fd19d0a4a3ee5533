package app.threading;

import android.os.Handler;

import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * kotlinx.coroutines' main-thread dispatcher (HandlerContext) under its shrunk name, as
 * MainThreadHandler makes it over the main looper's handler: it hands on to the real dispatcher
 * over that handler.
 */
public final class IntEncoding {
    public final HandlerDispatcher dispatcher;

    public IntEncoding(Handler handler) {
        this.dispatcher = HandlerDispatcherKt.from(handler);
    }
}
