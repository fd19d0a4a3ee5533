/*
 * Returns the item list from CachedItems after making sure an instance of it is registered in
 * InstanceRegistry's map of weak references, all under the registry's class lock.
 */
package app.instances;

import items.CachedItems;
import registry.InstanceRegistry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class InstanceCache {
    public static ArrayList getCachedList() {
        // Registers a shared CachedItems instance unless one is still alive.
        synchronized (InstanceRegistry.class) {
            String name = CachedItems.class.getName();
            HashMap hashMap = InstanceRegistry.instances;
            Object obj;
            // A missing key and a cleared weak reference both leave obj null, so the next step
            // replaces either case with a fresh instance stored under the class name.
            if (hashMap.containsKey(name)) {
                obj = ((WeakReference) hashMap.get(name)).get();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = new CachedItems();
                hashMap.put(name, new WeakReference<>(obj));
            }
            CachedItems cachedItems = (CachedItems) obj;
        }
        // getItems is static and is called after the lock is released, so the list returned does
        // not come from the instance just looked up.
        return CachedItems.getItems();
    }
}
