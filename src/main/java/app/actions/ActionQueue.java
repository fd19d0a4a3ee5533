package app.actions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Actions queued until the SDK is ready; TaskRunner kind 24 runs them in order. */
public final class ActionQueue {
    public final List actions = new CopyOnWriteArrayList();
}
