package app.providers;

/** Makes a value on first use and keeps it until reset (runnables.MultiTaskRunnable kind 18 clears it). */
public final class ResettableProvider {
    private final java.util.concurrent.Callable<?> factory;
    public volatile Object current;

    public ResettableProvider(java.util.concurrent.Callable<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() throws Exception {
        if (current == null) {
            current = factory.call();
        }
        return current;
    }
}
