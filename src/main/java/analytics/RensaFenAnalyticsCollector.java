/*
 * Tracks when features switch from enabled to disabled and merges those counts with the common
 * collector's counters. On each configuration change it compares the current feature flags with
 * the last values it saw. It counts only true-to-false changes, each under its own error code. On
 * session reset it forgets the counts and treats every feature as enabled again.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

import app.disposable.Subscriber;
import app.util.ThemeUtils;

import collections.MapUtils;

import tasks.ReproConfigurations;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class RensaFenAnalyticsCollector implements Subscriber {

    public final CommonAnalyticsCollector analyticsHolder;
    public final ReproConfigurations reproConfigurations;
    /**
     * Transition counts by error code, kept apart from the common counters so that snapshot() can
     * merge them on demand.
     */
    public final LinkedHashMap productsErrorCodes;
    /**
     * Last seen feature states. All start true, so a feature found disabled at the first
     * configuration change is counted once.
     */
    public boolean bugReportingEnabled;
    public boolean screenshotEnabled;
    public boolean extraScreenshotsEnabled;
    public boolean rensaFenEnabled;

    public RensaFenAnalyticsCollector(
            CommonAnalyticsCollector analyticsHolder,
            ReproConfigurations reproConfigurations) {
        Intrinsics.checkNotNullParameter(analyticsHolder, "analyticsHolder");
        Intrinsics.checkNotNullParameter(reproConfigurations, "reproConfigurations");
        this.analyticsHolder = analyticsHolder;
        this.reproConfigurations = reproConfigurations;
        this.productsErrorCodes = new LinkedHashMap();
        rensaFenEnabled = true;
        bugReportingEnabled = true;
        screenshotEnabled = true;
        extraScreenshotsEnabled = true;
    }

    /**
     * Retrieves a snapshot of the current analytics.
     *
     * @return Value of the snapshot as Analytics.
     */
    public final AnalyticsCounters snapshot() {
        AnalyticsCounters counters;
        // When analytics is off, the result starts from empty counters and holds only the
        // transition counts.
        if (reproConfigurations.isAnalyticsEnabled()) {
            AnalyticsCounters analytics = analyticsHolder.analyticsData;
            Map errorCodes = analytics.capturedErrorCodes;
            // Copies each counter into a new AtomicInteger holding its current value, so later
            // increments on the live counters do not alter the snapshot.
            Map newMap = new LinkedHashMap(MapUtils.mapCapacity(errorCodes.size()));
            for (Object rawEntry : ((Set) (errorCodes.entrySet()))) {
                Map.Entry entry = (Map.Entry) rawEntry;
                AtomicInteger atomicValue = (AtomicInteger) entry.getValue();
                newMap.put(entry.getKey(), new AtomicInteger(atomicValue.get()));
            }
            newMap = MapUtils.toLinkedHashMap(newMap);
            AtomicInteger captureCount = new AtomicInteger(analytics.screenShotCaptureCount.get());
            AtomicInteger droppedCount = new AtomicInteger(analytics.screenShotDroppedCount.get());
            counters = new AnalyticsCounters(captureCount, droppedCount, newMap);
        } else {
            counters = new AnalyticsCounters();
        }
        Intrinsics.checkNotNullParameter(productsErrorCodes, "productsErrorCodes");
        // Transition counts are added after the copy and replace any common entry with the same
        // code; they go in as the same AtomicInteger objects, not copies. Example: common {583=2}
        // plus transitions {587=1} gives {583=2, 587=1}.
        counters.capturedErrorCodes.putAll(productsErrorCodes);
        return counters;
    }

    @Override
    public final void accept(Object o) {
        AnalyticsEvent event = (AnalyticsEvent) o;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof ConfigChangedEvent) {
            boolean isEnabled = ThemeUtils.hasFeature("REPRO_STEPS");
            recordFeatureDisabled(isEnabled, rensaFenEnabled, "587");
            rensaFenEnabled = isEnabled;

            ReproConfigurations configs = reproConfigurations;
            boolean isReportingEnabled = configs.isBugReportingEnabled();
            // Reporting mode 1 picks the code ending in 1; any other mode picks the one ending in
            // 2.
            recordFeatureDisabled(isReportingEnabled, bugReportingEnabled, configs.getReportingMode() == 1 ? "5881" : "5882");
            bugReportingEnabled = isReportingEnabled;

            // The screenshot change is checked only while bug reporting is on, yet its stored
            // state is updated either way. So screenshots turned off while reporting is off are
            // not counted when reporting comes back.
            if (isReportingEnabled) {
                boolean isScreenshotEnabled = configs.isScreenshotEnabled();
                recordFeatureDisabled(isScreenshotEnabled, screenshotEnabled, configs.getReportingMode() == 1 ? "5861" : "5862");
            }

            screenshotEnabled = configs.isScreenshotEnabled();
            boolean areExtrasEnabled = configs.isExtraScreenshotsEnabled();
            recordFeatureDisabled(areExtrasEnabled, extraScreenshotsEnabled, configs.getReportingMode() == 1 ? "5851" : "5852");
            extraScreenshotsEnabled = areExtrasEnabled;
        }

        if (event instanceof SessionResetEvent) {
            productsErrorCodes.clear();
            rensaFenEnabled = true;
            bugReportingEnabled = true;
            screenshotEnabled = true;
            extraScreenshotsEnabled = true;
        }
    }

    /**
     * Records the disabling of a specific feature.
     *
     * @param isEnabled      Current state of the feature.
     * @param previousState  Previous state of the feature.
     * @param errorCode      Error code associated with the feature.
     */
    public final void recordFeatureDisabled(boolean isEnabled, boolean previousState, String errorCode) {
        // Counts only a true-to-false change: previous true and current false raises the code's
        // count, for example from absent to 1. False-to-false and false-to-true leave it
        // unchanged.
        if (!isEnabled && previousState) {
            Map codes = productsErrorCodes;
            Object counter = codes.get(errorCode);
            if (counter == null) {
                counter = new AtomicInteger();
                codes.put(errorCode, counter);
            }
            ((AtomicInteger) (counter)).incrementAndGet();
        }
    }

}
