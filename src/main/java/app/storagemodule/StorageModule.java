package app.storagemodule;

/**
 * The app's media storage module: ServiceFactory builds its bindings (the player's cache
 * directory, evictor and database); the component only holds it.
 */
public final class StorageModule {
}
