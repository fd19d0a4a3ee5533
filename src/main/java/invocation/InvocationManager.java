package invocation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Re-applies the SDK's invocation settings (how the report screen is opened) when they change:
 * dispatch() runs every registered refresher.
 */
public final class InvocationManager {
    private static final InvocationManager INSTANCE = new InvocationManager();
    private final List<Runnable> refreshers = new CopyOnWriteArrayList<>();

    public static InvocationManager getInstance() {
        return INSTANCE;
    }

    public void register(Runnable refresher) {
        refreshers.add(refresher);
    }

    public void dispatch() {
        for (Runnable refresher : refreshers) {
            refresher.run();
        }
    }
}
