package app.concurrent2;

/**
 * A thread of a NamedThreadFactory: named after the factory's prefix and its running count
 * ("prefix-1", "prefix-2" ...).
 */
public final class ClickListenerAdapter extends Thread {
    public final NamedThreadFactory factory;

    public ClickListenerAdapter(Runnable runnable, NamedThreadFactory factory) {
        super(runnable, nextName(factory));
        this.factory = factory;
    }

    private static String nextName(NamedThreadFactory factory) {
        synchronized (factory) {
            factory.threadCount++;
            return factory.namePrefix + "-" + factory.threadCount;
        }
    }
}
