package app.listeners;

/** Told a result (app.reporting.CleanupTask tells the app flows' listener Unit). */
public interface ResultListener {
    void notifyResult(Object result);
}
