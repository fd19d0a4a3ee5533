package component;

import android.app.Activity;
import android.os.Bundle;

/**
 * As used by its caller (anr.AnrReporter.getLazyCache's default kind, which reads it under the
 * SdkCore lock): the SDK's shared component, one per process (app.components.SdkCore.getComponent).
 * app.ixdador.MilaTiaController adds it to the APM's activity events as the UI traces' listener
 * (com.instabug.apm.UiTraceTracker is the one the APM sets); this base ignores every event.
 */
public class SdkComponent implements activity.tracking.ActivityLifecycleListener {
    @Override
    public void onAppBackground() {
    }

    @Override
    public void onAppForeground() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
