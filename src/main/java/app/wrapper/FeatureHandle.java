package app.wrapper;

/**
 * The SDK features' on/off states as last applied; refresh() re-reads them (after a resume) and
 * tells the registered listeners.
 */
public final class FeatureHandle {
    private static final FeatureHandle INSTANCE = new FeatureHandle();
    private final java.util.concurrent.CopyOnWriteArrayList<Runnable> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static FeatureHandle getInstance() {
        return INSTANCE;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void refresh() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
