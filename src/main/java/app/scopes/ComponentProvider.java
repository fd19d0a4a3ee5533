package app.scopes;

/**
 * Marker of the hand-expanded Hilt components (app.di2): the generated injector/entry-point
 * interface a component implements, so a caller holding the component as this type can cast it
 * to the component class and read its providers.
 */
public interface ComponentProvider {
}
