/*
 * Applies the "feature_flags" part of a configuration. It stores that part's mode and limit in the
 * FeatureFlagsStore through its property handles, then reads the mode back. It then queues exactly
 * one FeatureFlagsTrimRunnable on the repository's ordered executor under "ff_executor", built
 * with 0 when the mode is 0 and with 1 for any other mode.
 */
package app.config2;

import app.featureflags.FeatureFlagsRepository;
import app.featureflags.FeatureFlagsTrimRunnable;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import org.json.JSONObject;

public final class FeatureFlagsApplier implements ConfigListener {

    public final FeatureFlagsSource store;

    public final FeatureFlagsRepository executor;

    public FeatureFlagsApplier(FeatureFlagsSource store, FeatureFlagsRepository executor) {
        this.store = store;
        this.executor = executor;
    }

    @Override
    public final void apply(JSONObject jsonObject) {
        JSONObject featureFlagsConfig = jsonObject.optJSONObject("feature_flags");
        // A missing object or key gives the default: for example, {} stores mode 2 and limit 200
        // and queues the runnable with 1.
        int mode = featureFlagsConfig != null ? featureFlagsConfig.optInt("mode", 2) : 2;

        // The source must actually be a FeatureFlagsStore, else this cast throws
        // ClassCastException.
        FeatureFlagsStore ffStore = (FeatureFlagsStore) this.store;
        KProperty[] properties = FeatureFlagsStore.properties;
        ffStore.mode.setValue(properties[0], mode);

        int storeLimit = featureFlagsConfig != null ? featureFlagsConfig.optInt("limit", 200) : 200;
        ffStore.storeLimit.setValue(properties[1], storeLimit);

        int ffMode = ffStore.getMode2();
        Unit result = null;
        if (ffMode == 0) {
            FeatureFlagsTrimRunnable runnable = new FeatureFlagsTrimRunnable(this.executor, 0);
            FeatureFlagsRepository repository = this.executor;
            repository.executor.executeOrdered(runnable, "ff_executor");
            result = Unit.INSTANCE;
        }
        if (result == null) {
            FeatureFlagsTrimRunnable runnable = new FeatureFlagsTrimRunnable(this.executor, 1);
            FeatureFlagsRepository repository = this.executor;
            repository.executor.executeOrdered(runnable, "ff_executor");
        }
    }
}
