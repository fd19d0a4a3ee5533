package core;

import java.util.ArrayList;

/** SDK screens waiting to be shown one at a time, and the one shown last. */
public class ScreenQueue {
    public final Object screens = new ArrayList<Runnable>();
    public volatile String currentScreen;

    public ScreenQueue() {
    }
}
