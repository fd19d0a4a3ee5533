package camera;

import android.util.ArrayMap;

import java.util.HashSet;
import java.util.concurrent.Executor;

/** The capture listeners of a camera control and the executor each is called on. */
public final class CaptureCallbackSet {
    public final Object listeners = new HashSet<Object>();
    public final Object mapping = new ArrayMap<Object, Executor>();

    @SuppressWarnings("unchecked")
    public void add(Object listener, Executor executor) {
        ((HashSet<Object>) listeners).add(listener);
        ((ArrayMap<Object, Executor>) mapping).put(listener, executor);
    }
}
