package crash;

/** The crash reporting's services: the feature-flags settings its requests follow. */
public final class CrashServiceLocator {
    private CrashServiceLocator() {
    }

    public static Object getFeatureFlagsStore() {
        return app.components.SdkCore.getConfigStore();
    }
}
