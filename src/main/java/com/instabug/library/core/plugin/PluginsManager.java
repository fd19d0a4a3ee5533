package com.instabug.library.core.plugin;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

/**
 * The SDK's plugins. init(Context) starts each plugin class present in the build (a missing one
 * is skipped); every read of the list holds LOCK.
 */
public final class PluginsManager {
    public static final Object LOCK = new Object();
    public static final ArrayList<Plugin> plugins = new ArrayList<>();
    private static boolean initialized;

    /** The plugin classes the SDK's code names; those not in the build are skipped. */
    static final String[] PLUGIN_CLASSES = {
            "com.instabug.bug.BugPlugin",
            "com.instabug.chat.ChatPlugin",
            "com.instabug.crash.CrashPlugin",
            "com.instabug.apm.APMPlugin",
            "com.instabug.survey.SurveyPlugin",
            "com.instabug.featuresrequest.FeaturesRequestPlugin",
    };

    private PluginsManager() {
    }

    /**
     * Starts the plugins once; a later call (the SDK built again for another application object)
     * hands that application to the started plugins.
     */
    public static void init(Context context) {
        synchronized (LOCK) {
            if (initialized) {
                for (Plugin plugin : plugins) {
                    plugin.init(context);
                }
                return;
            }
            for (String name : PLUGIN_CLASSES) {
                try {
                    Plugin plugin = (Plugin) Class.forName(name).getDeclaredConstructor().newInstance();
                    plugin.init(context);
                    plugins.add(plugin);
                } catch (ClassNotFoundException e) {
                    Log.d("IBG-Core", name + " is not in the build");
                } catch (ReflectiveOperationException | ClassCastException e) {
                    Log.e("IBG-Core", "Can't start plugin " + name, e);
                }
            }
            initialized = true;
        }
    }

    /** False (and logged, naming the caller) while init has not run; call under LOCK. */
    public static boolean checkInitialized(String caller) {
        if (!initialized) {
            Log.e("IBG-Core", "PluginsManager." + caller + " was called before PluginsManager.init()");
        }
        return initialized;
    }

    /** The started plugin of that class, or null. */
    public static Plugin getPlugin(Class<?> pluginClass) {
        synchronized (LOCK) {
            if (!checkInitialized("getPlugin()")) {
                return null;
            }
            for (Plugin plugin : plugins) {
                if (pluginClass.isInstance(plugin)) {
                    return plugin;
                }
            }
            return null;
        }
    }

    /** Whether any plugin shows a screen of its own in front. */
    public static boolean hasBusyPlugin() {
        synchronized (LOCK) {
            if (!checkInitialized("hasBusyPlugin()")) {
                return false;
            }
            for (Plugin plugin : plugins) {
                if (plugin.isFeatureBusy()) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean isForegroundBusy() {
        return hasBusyPlugin();
    }
}
