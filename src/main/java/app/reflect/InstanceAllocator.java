package app.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Makes an instance of a class without running a constructor (for JSON types with no no-args
 * constructor), through the platform's Unsafe.allocateInstance.
 */
public final class InstanceAllocator {
    public static final InstanceAllocator INSTANCE = new InstanceAllocator();

    private volatile Object unsafe;
    private volatile Method allocate;

    private InstanceAllocator() {
    }

    public Object newInstance(Class type) throws Exception {
        if (allocate == null) {
            Class unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = field.get(null);
            allocate = unsafeClass.getMethod("allocateInstance", Class.class);
        }
        return allocate.invoke(unsafe, type);
    }
}
