package app.wrapper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The SDK's main-thread executor (one instance): actions handed to it run on the UI thread, at once
 * when the caller is already there, else posted to the main looper. The welcome-message flow
 * (app.welcome.WelcomeTask, SessionEventHandler) starts its screen through it.
 */
public final class TagClickListener implements Executor {
    /** Set once the SDK session started (SdkEventHandler kind 0). */
    public volatile boolean started;

    private static TagClickListener instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized TagClickListener getInstance() {
        if (instance == null) {
            instance = new TagClickListener();
        }
        return instance;
    }

    @Override
    public void execute(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            handler.post(action);
        }
    }
}
