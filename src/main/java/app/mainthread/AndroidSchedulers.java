/*
 * Shares a single scheduler that posts work through a `Handler` on the main looper.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

public abstract class AndroidSchedulers {
    public static final HandlerScheduler mainScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
