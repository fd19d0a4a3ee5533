package plugins;

import kotlin.Lazy;
import kotlin.LazyKt;

import config.ConfigApplier;

/** The sessions module: applies its configuration with the session's metadata. */
public class SessionPlugin {
    public final Lazy configApplierLazy = LazyKt.lazy(() -> (ConfigApplier) config -> android.util.Log.v("IBG-Core", "Sessions config applied: " + config));

    public SessionPlugin() {
    }
}
