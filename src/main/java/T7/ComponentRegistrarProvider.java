/*
 * Builds a component registrar from its class name each time get() is called: the class is loaded,
 * checked to implement ComponentRegistrar, then made through its no-argument constructor. A
 * missing class is logged and gives null; a wrong type or failed construction throws
 * IllegalStateException.
 */
package T7;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.inject.Provider;

/**
 * A component registrar found in the app's metadata, made on first use: kind 0
 * instantiates the named ComponentRegistrar class.
 */
public final class ComponentRegistrarProvider implements Provider<ComponentRegistrar> {
    public final int kind;
    public final String name;

    public ComponentRegistrarProvider(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public ComponentRegistrar get() {
        try {
            Class<?> registrarClass = Class.forName(name);
            // The type check comes before instantiation, so a class of the wrong type is never
            // constructed.
            if (!ComponentRegistrar.class.isAssignableFrom(registrarClass)) {
                throw new IllegalStateException(String.format("Class %s is not an instance of %s", name, "com.google.firebase.components.ComponentRegistrar"));
            }
            return (ComponentRegistrar) registrarClass.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            android.util.Log.w("ComponentDiscovery", String.format("Class %s is not an found.", name));
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not instantiate " + name, e);
        }
    }
}
