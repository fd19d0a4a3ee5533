package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's core components that stop when the SDK pauses: shutdown() stops each registered one.
 */
public final class CoreComponents {
    private static final CoreComponents INSTANCE = new CoreComponents();
    private final List<Runnable> stoppers = new CopyOnWriteArrayList<>();

    public static CoreComponents getInstance() {
        return INSTANCE;
    }

    public void register(Runnable stopper) {
        stoppers.add(stopper);
    }

    public void shutdown() {
        for (Runnable stopper : stoppers) {
            stopper.run();
        }
    }
}
