package app.diagnostics2;

/**
 * Base of the measurement module's components (client, recorder, metrics session, trigger
 * manager, stores): each belongs to one ServiceHost and must be initialized before use.
 */
public abstract class MeasurementComponent {
    public final ServiceHost host;
    public boolean initialized;

    protected MeasurementComponent(ServiceHost host) {
        this.host = host;
    }

    /** Marks the component ready; the host does this when it starts. */
    public void initialize() {
        this.initialized = true;
    }

    public void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** The measurement work runs on the host's worker thread. */
    public void checkOnWorkerThread() {
        this.host.checkOnWorkerThread();
    }

    public EventLogger logger() {
        return this.host.logger;
    }

    public EventLogger getLogger() {
        return this.host.logger;
    }

    public MeasurementPrefs getPrefs() {
        return this.host.getPrefs();
    }
}
