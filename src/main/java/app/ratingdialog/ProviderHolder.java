/*
 * Bundles the rating detection configuration, session flags and an executor, and answers whether
 * rating-dialog detection may run.
 */
package app.ratingdialog;

import kotlin.jvm.internal.Intrinsics;

import app.settings.FlagReader;
import app.settings.RatingConfig;

import java.util.concurrent.Executor;

public final class ProviderHolder {
    public final RatingConfig detectionConfigs;
    public Long pendingEndTime;
    public final Executor executor;
    public final FlagReader sessionConfigs;

    public ProviderHolder(RatingConfig ratingConfig, FlagReader flagReader, Executor executor) {
        Intrinsics.checkNotNullParameter(ratingConfig, "rateDetectionConfigurations");
        Intrinsics.checkNotNullParameter(flagReader, "sessionConfigurations");
        this.detectionConfigs = ratingConfig;
        this.sessionConfigs = flagReader;
        this.executor = executor;
    }

    /**
     * All three must hold: session flag enabled, ratingDialogDetection true and
     * customStoreRateApiEnabled true. The && chain short-circuits, so later config values are not
     * read once one is false. properties[0] and properties[1] are passed to each delegate's
     * getValue.
     */
    public final boolean canDetect() {
        return this.sessionConfigs.isEnabled() && ((Boolean) RatingConfig.ratingDialogDetection.getValue(RatingConfig.properties[0], this.detectionConfigs)).booleanValue() && ((Boolean) RatingConfig.customStoreRateApiEnabled.getValue(RatingConfig.properties[1], this.detectionConfigs)).booleanValue();
    }
}
