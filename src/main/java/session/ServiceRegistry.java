package session;

/**
 * The sessions feature's service locator. Its services are added with the callers that need them;
 * INSTANCE is the locator itself.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private ServiceRegistry() {
    }

    /** The v3 sessions' configuration. */
    public static app.settings.FlagReader getSessionConfigs() {
        return app.settings.FlagReader.INSTANCE;
    }

    /** The SDK's database (the sessions tables). */
    public static app.db.manager.DatabaseProvider getDatabase() {
        return app.db.manager.DatabaseProvider.getInstance();
    }

    /**
     * The rating-dialog tracker, made on first use: it runs on the "RATING_DIALOG_EXECUTOR"
     * thread, keeps the dialog's insets in an empty event stream, and reads the rating and v3
     * session settings.
     */
    public static final kotlin.Lazy sessionProvider = kotlin.LazyKt.lazy(() -> new app.ratingdialog.RatingDialogTracker(
            app.concurrent2.IoExecutor.getExecutor("RATING_DIALOG_EXECUTOR"), new app.telemetry.EventStream(0),
            app.settings.RatingConfig.INSTANCE, app.settings.FlagReader.INSTANCE));

    /** Services cached by class name, each held by a weak reference (e.g. the sessions guard). */
    public static final instabug.util.SafeLazy mapProvider = app.util.LazyFactory.create(() -> new java.util.HashMap());

    /** The sync's extra filter: sessions with rating-dialog detection data sync whatever the threshold. */
    public static final kotlin.Lazy extraFilter = kotlin.LazyKt.lazy(() -> new app.sync2.RateDetectionFilter());
}
