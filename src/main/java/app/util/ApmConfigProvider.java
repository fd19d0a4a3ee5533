/*
 * Builds one shared screen-loading feature object and caches it, and also provides index checks
 * that throw with descriptive messages. getConfiguration calls createConfiguration lazily while
 * holding a lock on SdkCore.class. It publishes the result through the volatile configuration
 * field, so later callers skip the lock. createConfiguration takes settings, a named executor, an
 * event registrar and a logger from SdkCore, builds its factories, and copies everything into the
 * feature's fields.
 */
package app.util;

import java.util.concurrent.Executor;

import actions.ScreenLoadingActionFactory;
import app.dispatch4.ApplicationState;
import com.google.android.gms.internal.measurement.N2_2;
import crash.early.EarlyCrashHelper;
import eventbus.EventComponentRegistrar;
import hooks.TraceCallbackFactory;
import activity.tracking.ActivityLifecycleDispatcher;
import logging.ApmLogger;
import kotlin.jvm.internal.Intrinsics;
import screenloading.ScreenLoadingFeature;
import app.components.SdkCore;
import settings2.FeatureFlags;
import anr.TraceFeatureFactory;
import app.milatia.MilaTiaProvider;

public abstract class ApmConfigProvider {
    /**
     * Volatile, so a thread that reads a non-null value also sees the fields createConfiguration
     * set before publishing it.
     */
    public static volatile ScreenLoadingFeature configuration;

    /**
     * Every call builds a new feature. The null checks throw NullPointerException with the quoted
     * label if the settings, the executor or ApplicationState.getInstance() is null.
     */
    public static ScreenLoadingFeature createConfiguration() {
        FeatureFlags featureFlags = SdkCore.getSettingsProvider();
        Intrinsics.checkNotNullExpressionValue(featureFlags, "getApmConfigurationProvider()");
        Executor executor = SdkCore.getExecutorFor("screen-loading-executor");
        Intrinsics.checkNotNullExpressionValue(executor, "screenLoadingSingleThreadExecutor");
        Intrinsics.checkNotNullExpressionValue(ApplicationState.getInstance(), "getInstance()");
        TraceFeatureFactory traceFeatureFactory = new TraceFeatureFactory(19);
        ScreenLoadingActionFactory actionFactory = new ScreenLoadingActionFactory(19);
        ActivityLifecycleDispatcher lifecycleDispatcher = MilaTiaProvider.getLifecycleDispatcher();
        ApplicationState applicationState = new ApplicationState(23);
        EventComponentRegistrar eventRegistrar = SdkCore.getEventRegistrar();
        ApmLogger apmLogger = SdkCore.getApmLogger();
        new EarlyCrashHelper(9);
        new TraceCallbackFactory(19);
        ScreenLoadingFeature feature = new ScreenLoadingFeature();
        feature.settingsProvider = featureFlags;
        feature.executor = executor;
        feature.traceFeatureFactory = traceFeatureFactory;
        feature.actionFactory = actionFactory;
        feature.lifecycleDispatcher = lifecycleDispatcher;
        feature.applicationState = applicationState;
        feature.eventRegistrar = eventRegistrar;
        feature.apmLogger = apmLogger;
        return feature;
    }

    /**
     * The field is read once into a local and read again inside the lock. Only a thread that still
     * sees null runs createConfiguration, so racing first callers get the same object.
     */
    public static final ScreenLoadingFeature getConfiguration() {
        ScreenLoadingFeature screenLoadingFeatureCreateConfiguration = configuration;
        if (screenLoadingFeatureCreateConfiguration == null) {
            synchronized (SdkCore.class) {
                screenLoadingFeatureCreateConfiguration = configuration;
                if (screenLoadingFeatureCreateConfiguration == null) {
                    screenLoadingFeatureCreateConfiguration = createConfiguration();
                    configuration = screenLoadingFeatureCreateConfiguration;
                }
            }
        }
        return screenLoadingFeatureCreateConfiguration;
    }

    /**
     * Passes when 0 <= i < i2. For example, i = 5 with i2 = 3 throws IndexOutOfBoundsException
     * with the must-be-less-than-size message, while i = -1 reports a negative index before the
     * size is looked at.
     */
    public static void checkElementIndex(int i, int i2) {
        String strBadPositionIndex;
        if (i < 0 || i >= i2) {
            if (i >= 0) {
                // A negative size is only checked once the index is non-negative, and it throws
                // IllegalArgumentException instead.
                if (i2 < 0) {
                    throw new IllegalArgumentException(N2_2.x(i2, "negative size: "));
                }
                strBadPositionIndex = LenientFormatter.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            } else {
                strBadPositionIndex = LenientFormatter.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(strBadPositionIndex);
        }
    }

    /**
     * Accepts 0 <= start <= end <= size. The start is checked first, so start 4, end 2, size 3
     * blames the start for exceeding the size rather than the reversed order.
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String strBadPositionIndex;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                strBadPositionIndex = badPositionIndex(i, "start index", i3);
            } else if (i2 < 0 || i2 > i3) {
                strBadPositionIndex = badPositionIndex(i2, "end index", i3);
            } else {
                strBadPositionIndex = LenientFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(strBadPositionIndex);
        }
    }

    /**
     * Builds the message for one out-of-range position. A negative position is reported first;
     * otherwise the position exceeds a non-negative size. A negative size throws instead of
     * returning.
     */
    public static String badPositionIndex(int i, String str, int i2) {
        if (i < 0) {
            return LenientFormatter.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return LenientFormatter.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        throw new IllegalArgumentException(N2_2.x(i2, "negative size: "));
    }
}
