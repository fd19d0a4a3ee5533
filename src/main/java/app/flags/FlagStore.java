package app.flags;

import settings.PrefsHolder;

/**
 * The SDK's in-memory switch holder (from its caller app.ui3.DispatchingCallback):
 * enabled is the last value published (null until one arrives); commit() saves the pending SDK
 * settings changes (the "instabug" preferences editor) once a picked image was applied.
 */
public final class FlagStore {
    private static final FlagStore INSTANCE = new FlagStore();

    public volatile Boolean enabled;

    private FlagStore() {
    }

    public static FlagStore getInstance() {
        return INSTANCE;
    }

    /**
     * Waits until the SDK settings preferences are read from disk (SharedPreferences load them in
     * the background; any read blocks until they are in), so a state hook writes over the stored
     * values (app.bridge.MultiplexHandler.applyTo). Does nothing before the SDK is initialized.
     */
    public void load() {
        PrefsHolder holder = PrefsHolder.getInstance();
        if (holder != null) {
            holder.preferences.getAll();
        }
    }

    public void commit() {
        PrefsHolder holder = PrefsHolder.getInstance();
        if (holder != null && holder.editor != null) {
            holder.editor.apply();
        }
    }
}
