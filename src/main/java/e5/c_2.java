package e5;

import java.lang.reflect.Constructor;

/**
 * Loads an optional extension's extractor class (shrunk name): c() finds its constructor, or
 * throws ClassNotFoundException when the extension is not in the app.
 */
public final class c_2 {
    public final String className;
    public final Class<?>[] parameterTypes;

    public c_2(String className, Class<?>... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    public Constructor<?> c() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(this.className).getConstructor(this.parameterTypes);
    }
}
