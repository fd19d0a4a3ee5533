/*
 * Supplies two helpers. One reads a per-log-type limit from the session replay configuration. The
 * other builds a Hilt view-model factory from a fragment's activity component. The limit method
 * switches on the log's type string. The factory method combines a fixed set of seven view-model
 * class names with the caller's fallback factory.
 */
package app.util;

import kotlin.reflect.KProperty;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import di.ActivityEntryPoint;
import kotlin.collections.SetsKt;
import androidx.lifecycle.ViewModelProvider;
import app.camera.CompositeHandler;
import app.di2.ActivityComponent;
import app.di2.AppComponent;
import app.log2.LogEntry;
import app.replay.ReplayConfig;
import app.replay.SessionReplayConfigImpl;
import app.services2.ComponentRegistry;
import androidx.fragment.app.Fragment;

import java.util.Objects;
import java.util.Set;

public abstract class HiltViewModelHelper {

    public static final int getLogLevelPriority(LogEntry log) {
        Object controllerHolder = ComponentRegistry.controllerHolder;

        // The config is cast to SessionReplayConfigImpl below, so any other ReplayConfig
        // implementation ends in a ClassCastException.
        ReplayConfig trackingConfig = ComponentRegistry.getTrackingConfig();

        String logType = log.getLogType();
        SessionReplayConfigImpl sessionReplayConfig = (SessionReplayConfigImpl) trackingConfig;
        int logLevelPriority;
        // The delegated-property index must match the property being read: index 4 for the IBG log
        // limit here and index 2 for the network log limit below.
        if (logType.equals("IBG_LOG")) {
            KProperty property = SessionReplayConfigImpl.$$delegatedProperties[4];
            logLevelPriority = ((Number) sessionReplayConfig.ibgLogsLimit.getValue(property, sessionReplayConfig)).intValue();
        } else if (logType.equals("NETWORK_LOG")) {
            KProperty property = SessionReplayConfigImpl.$$delegatedProperties[2];
            logLevelPriority = ((Number) sessionReplayConfig.networkLogLimit.getValue(property, sessionReplayConfig)).intValue();
        } else {
            // Any type other than the two named ones gets Integer.MAX_VALUE, which acts as no cap.
            // For example "NETWORK_LOG" returns the configured networkLogLimit, while "OTHER"
            // returns 2147483647.
            logLevelPriority = Integer.MAX_VALUE;
        }


        return logLevelPriority;
    }

    public static ViewModelProvider.Factory createViewModelFactory(Fragment fragment, ViewModelProvider.Factory owner) {
        // The fragment's component is cast to the entry point and then to AppComponent, so the
        // generated component must implement both.
        ActivityEntryPoint entryPoint = (ActivityEntryPoint) ComponentUtils.castComponent(ActivityEntryPoint.class, fragment);
        AppComponent appComponent = (AppComponent) entryPoint;
        ActivityComponent activityComponent = appComponent.activityComponent;

        // Requests for a class named in this set are served through the Hilt component. Any other
        // class falls back to owner, which must not be null.
        Set<String> of = SetsKt.setOf("com.torlarel.app.clips.viewmodel.ClipsViewModel",
                "com.torlarel.app.contacts.ContactsViewModel",
                "com.torlarel.app.feed.DiscountFeedViewModel",
                "com.torlarel.app.game.GameViewModel",
                "com.torlarel.app.inbox.InboxViewModel",
                "com.torlarel.app.ordering.OrderingViewModel",
                "com.torlarel.app.store.StoreDataViewModel"
        );

        // CompositeHandler is built from the activity component's app component and activity
        // scope, and is passed where a ViewModelComponentBuilder is expected.
        CompositeHandler handler = new CompositeHandler(activityComponent.appComponent, activityComponent.activityScope);
        ViewModelProvider.Factory factory = new HiltViewModelFactory(of, Objects.requireNonNull(owner), (ViewModelComponentBuilder) handler);


        return factory;
    }
}
