package app.flags;

import settings.PrefsHolder;

/**
 * The SDK's in-memory switch holder (helper 1b, from its caller app.ui3.DispatchingCallback):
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

    public void commit() {
        PrefsHolder holder = PrefsHolder.getInstance();
        if (holder != null && holder.editor != null) {
            holder.editor.apply();
        }
    }
}
