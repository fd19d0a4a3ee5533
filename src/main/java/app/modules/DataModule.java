package app.modules;

/**
 * The app's media data-source module: ServiceFactory builds its bindings (the player's data
 * sources); the component only holds it.
 */
public final class DataModule {
}
