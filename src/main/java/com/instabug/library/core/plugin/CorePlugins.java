package com.instabug.library.core.plugin;

import java.util.ArrayList;

import sessions.DataController;

/** What the started plugins give the SDK's core, read under the plugin lock. */
public final class CorePlugins {

    private CorePlugins() {
    }

    /**
     * The plugins that keep data per session (DataController), which the session sync asks for
     * its data and tells to clear it; empty before PluginsManager.init.
     */
    public static ArrayList getDataControllers() {
        ArrayList<DataController> controllers = new ArrayList<>();
        synchronized (PluginsManager.LOCK) {
            if (!PluginsManager.checkInitialized("getFeaturesSessionDataControllers()")) {
                return controllers;
            }
            for (Plugin plugin : PluginsManager.plugins) {
                if (plugin instanceof DataController) {
                    controllers.add((DataController) plugin);
                }
            }
        }
        return controllers;
    }
}
