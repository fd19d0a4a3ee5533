package com.instabug.library.core.plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's session data controllers (shrunk name): the features that add their data to a
 * session when it ends register here; f() lists them.
 */
public final class f_2 {
    private static final CopyOnWriteArrayList<Object> controllers = new CopyOnWriteArrayList<>();

    private f_2() {
    }

    public static void register(Object controller) {
        if (controller != null && !controllers.contains(controller)) {
            controllers.add(controller);
        }
    }

    public static List<Object> f() {
        return new ArrayList<>(controllers);
    }

    /** Puts every started plugin to sleep (the SDK is pausing). */
    public static void j() {
        synchronized (PluginsManager.LOCK) {
            for (Plugin plugin : PluginsManager.plugins) {
                plugin.sleep();
            }
        }
    }
}
