package app.bugs.store;

/**
 * The SDK's merged per-kind source of stored spans and counts (app.components.ComponentSet makes
 * kind 7, the compose spans' reader of app.tasks2.GalraRioState; app.components.ClientFactory
 * kind 12, the web view traces' one): kind picks the role.
 */
public final class CounterSource {
    public final int kind;

    public CounterSource(int kind) {
        this.kind = kind;
    }
}
