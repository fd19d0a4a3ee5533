package dispatch;

import android.os.Handler;

/** Runs work on one Android Handler (a coroutine dispatcher backed by a looper). */
public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }

    public void dispatch(Runnable block) {
        handler.post(block);
    }
}
