package app.support;

import android.os.Looper;

/**
 * The start-up check app.events.MultiRoleHolder runs when it builds the APM screen-loading holder
 * (kind 22): the screen-loading callbacks are registered and delivered on the main thread, so the
 * process must have a main looper by then.
 */
public final class StartupCheck {
    private StartupCheck() {
    }

    public static void run() {
        if (Looper.getMainLooper() == null) {
            throw new IllegalStateException("Screen loading needs the main looper, which is not prepared yet");
        }
    }
}
