package tracking;

import android.view.MotionEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.clicks.TouchHandler;

/**
 * Hands the touch events of the app's windows (WindowCallbackWrapper) to the SDK's touch-based
 * invokers (two- and three-finger swipe, floating button) that are registered here, and to the
 * repro steps' touch recorder (app.gesture2.GestureHost).
 */
public final class TouchTracker {
    private static final List<TouchHandler> handlers = new CopyOnWriteArrayList<>();

    private TouchTracker() {
    }

    public static void register(TouchHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void unregister(TouchHandler handler) {
        handlers.remove(handler);
    }

    public static void track(MotionEvent event) {
        for (TouchHandler handler : handlers) {
            handler.onTouch(event);
        }
        app.gesture2.GestureHost.onTouch(event);
    }
}
