package registrars;

import components.DependencyContainer;

/**
 * Creates a component from its dependencies.
 */
public interface ComponentCreator {
    Object createComponent(DependencyContainer container);
}
