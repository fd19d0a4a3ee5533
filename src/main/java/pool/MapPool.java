package pool;

import java.util.HashMap;

/**
 * One reusable HashMap a thread: acquire() hands the thread's map out empty, release() empties it
 * again so it holds nothing between uses.
 */
public final class MapPool {
    private static final ThreadLocal<HashMap> MAPS = new ThreadLocal<>();

    private MapPool() {
    }

    public static HashMap acquire() {
        HashMap map = MAPS.get();
        if (map == null) {
            map = new HashMap();
            MAPS.set(map);
        }
        map.clear();
        return map;
    }

    public static void release() {
        HashMap map = MAPS.get();
        if (map != null) {
            map.clear();
        }
    }
}
