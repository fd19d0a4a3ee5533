package core;

/**
 * The SDK core's module object (read by BackgroundAnrPlugin before it hands the ANR sync policy to
 * sync.SyncModule).
 */
public final class CoreModule {
    public static final CoreModule INSTANCE = new CoreModule();

    private CoreModule() {
    }
}
