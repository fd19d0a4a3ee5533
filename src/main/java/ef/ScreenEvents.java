package ef;

import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.sync.Screen;
import app.chat.sync.ScreenBase;

/**
 * The screen tree's lifecycle events (app.chat.sync.FragmentScreenTracker): each posted with its
 * code (1 attached, 2 view created, 4 started, 8 resumed, 16 paused, 32 stopped, 64 detached),
 * the screen and its parent, to every listener in order.
 */
public final class ScreenEvents {
    public interface Listener {
        void onScreenEvent(int event, Screen screen, ScreenBase parent);
    }

    public static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private ScreenEvents() {
    }

    public static void post(int event, Screen screen, ScreenBase parent) {
        for (Listener listener : listeners) {
            listener.onScreenEvent(event, screen, parent);
        }
    }
}
