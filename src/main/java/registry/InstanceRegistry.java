/*
 * Hands out one shared InstanceCache, held weakly in a static map keyed by its class name, and
 * creates a new one when none is stored or the old one has been collected.
 */
package registry;

import app.instances.InstanceCache;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class InstanceRegistry {


    /**
     * Weak values let the cache be collected once no caller holds it; the next getInstance call
     * then builds a fresh one.
     */
    public static final HashMap<String, WeakReference<InstanceCache>> instances = new HashMap<>();

    /**
     * Synchronized on the class, so two threads cannot each create and store a separate instance
     * at the same time.
     */
    synchronized public static InstanceCache getInstance() {
        String key = InstanceCache.class.getName();
        Object currentInstance = null;

            if (instances.containsKey(key)) {
                currentInstance = instances.get(key).get();
            }

            if (currentInstance == null) {
                currentInstance = new InstanceCache();
                instances.put(key, new WeakReference<InstanceCache>((InstanceCache) currentInstance));
            }

        return (InstanceCache) currentInstance;
    }
}
