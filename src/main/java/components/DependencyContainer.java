package components;

/**
 * Gives the components another component depends on, by type.
 */
public interface DependencyContainer {
    Object get(Class type);
}
