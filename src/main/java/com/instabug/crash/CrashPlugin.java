package com.instabug.crash;

import app.wrapper.FeatureState;
import app.wrapper.FeatureManager;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.d_2;

import java.util.ArrayList;

/** The SDK's crash reporting module; it offers no prompt options and is on while "CRASH_REPORTING" is. */
public class CrashPlugin extends Plugin {

    @Override
    public ArrayList<d_2> getPromptOptions() {
        return null;
    }

    @Override
    public boolean isFeatureEnabled() {
        return FeatureManager.getInstance().getFeatureState("CRASH_REPORTING") == FeatureState.ENABLED;
    }

    /** Metadata attached to crash reports (the session's info). */
    public final kotlin.Lazy metadataStoreLazy = kotlin.LazyKt.lazy(metadata.MetadataStore::new);
    /** Applies the crash configuration. */
    public final kotlin.Lazy configApplierLazy = kotlin.LazyKt.lazy(() -> (config.ConfigApplier) config -> android.util.Log.v("IBG-CR", "Crash config applied, enabled: " + ((crashconfig.CrashConfig) config).isEnabled()));
    private final crashconfig.CrashConfig crashConfig = new crashconfig.CrashConfig();

    public Object getConfig() {
        return crashConfig;
    }

    /** Applies a new session's metadata to crash reports. */
    /** The last core state event given to the crash module (SdkEventHandler kind 3). */
    public volatile Object lastStateEvent;

    public static void a(CrashPlugin plugin, Object event) {
        plugin.lastStateEvent = event;
    }

    public static void b(CrashPlugin plugin, app.wrapper.SessionConfig sessionConfig) {
        ((metadata.MetadataStore) plugin.metadataStoreLazy.getValue()).update(sessionConfig.entries);
    }
}
