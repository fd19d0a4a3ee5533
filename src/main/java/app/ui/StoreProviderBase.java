package app.ui;

/**
 * Creates what reads a shared store (from its subclass app.list.ListStoreProvider).
 */
public abstract class StoreProviderBase {
    public abstract AudioKey create();
}
