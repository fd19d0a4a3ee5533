package providers;

/**
 * As used by its caller (anr.AnrReporter.createAnr): the ANR module's shared capabilities (an
 * anr.capabilities.DefaultAnrCapabilities, made on first use by app.store.StoreHolder.secondaryStore).
 */
public final class CapabilitiesProvider {
    private CapabilitiesProvider() {
    }

    public static anr.capabilities.AnrCapabilities get() {
        return (anr.capabilities.AnrCapabilities) app.store.StoreHolder.secondaryStore.getValue();
    }
}
