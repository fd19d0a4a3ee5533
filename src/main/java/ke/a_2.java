package ke;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * The SDK's registry of shared handlers by name, held weakly (shrunk name); callers lock the class
 * to look up and register as one step.
 */
public final class a_2 {
    public static final HashMap<String, WeakReference<Object>> a = new HashMap<>();

    private a_2() {
    }

    /** The live handler registered under the name, or null. */
    public static Object b(String name) {
        WeakReference<Object> reference = a.get(name);
        return reference == null ? null : reference.get();
    }
}
