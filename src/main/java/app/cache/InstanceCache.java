/*
 * Keeps a process-wide map from a type key to a weak reference and hands out HangStore and
 * FatalHangsTask objects through it, building a new object when the entry is missing or its
 * referent has been collected. Each getter derives the key from the class, looks it up with
 * getCached and, on a miss, stores a fresh object while holding a lock. Three lazy holders supply
 * config objects, and two of them are given InstanceFactory functions whose invoke builds a
 * HangsConfig or a ReproConfig.
 */
package app.cache;

import app.util.LazyFactory;
import hangsync.FatalHangsTask;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import instabug.util.SafeLazy;
import repro2.ReproConfig;
import store.HangStore;

public final class InstanceCache {
    public static final InstanceCache INSTANCE;
    public static final LinkedHashMap cache;
    public static final SafeLazy reproConfigLazy;
    public static final SafeLazy hangsConfigLazy;

    /**
     * Returns null when the key is absent, maps to null, or its referent has been collected, and
     * callers treat that null as a miss. It takes no lock itself, so the getters call it while
     * holding theirs.
     */
    public static Object getCached(String key) {
        LinkedHashMap map = cache;

        if (map.containsKey(key) && map.get(key) != null) {
            Object reference = map.get(key);
            Intrinsics.checkNotNull(reference);
            if (((WeakReference) reference).get() != null) {
                Object current = map.get(key);
                Intrinsics.checkNotNull(current);
                return ((WeakReference) current).get();
            }
        }
        return null;
    }

    /** Makes sure the cache is set up (its static state is built on first use). */
    public static InstanceCache initialize() {
        return INSTANCE;
    }

    public static HangStore getHangStore() {
        // The string form of the Kotlin class is the key, which gives one slot per type.
        String key = Reflection.getOrCreateKotlinClass(HangStore.class).toString();
        synchronized (INSTANCE) {
            Object instance = getCached(key);
            if (instance == null) {
                instance = new HangStore();
                // Only a weak reference is stored, so the cache does not keep the store alive;
                // once no caller holds it, a later call builds a new one.
                cache.put(key, new WeakReference(instance));
            }

            return (HangStore) instance;
        }
    }

    /** The fatal hangs' settings (repro.RensaFenConfig; its handler is hangsConfigLazy's config.HangsConfig). */
    public static final SafeLazy fatalHangsConfigLazy = LazyFactory.create(repro.RensaFenConfig::new);

    public static Object getConfig() {
        return fatalHangsConfigLazy.getValue();
    }

    public static ReproConfig getReproConfig() {
        ReproConfig config = (ReproConfig) reproConfigLazy.getValue();
        return config;
    }

    /**
     * Like getHangStore, this lookup is synchronized on the shared instance, which keeps two callers from creating
     * separate tasks at once.
     */
    public final synchronized FatalHangsTask getFatalHangsTask() {
        String key = Reflection.getOrCreateKotlinClass(FatalHangsTask.class).toString();
        Object instance = getCached(key);
        if (instance == null) {
            instance = new FatalHangsTask();
            cache.put(key, new WeakReference(instance));
        }

        return (FatalHangsTask) instance;
    }

    static {
        InstanceCache instance = new InstanceCache();
        INSTANCE = instance;

        cache = new LinkedHashMap();
        reproConfigLazy = LazyFactory.create(InstanceFactory.secondary);
        hangsConfigLazy = LazyFactory.create(InstanceFactory.primary);
    }
}
