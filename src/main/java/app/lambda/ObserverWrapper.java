package app.lambda;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import app.components.SdkCore;
import app.events.EventBusHolder;
import app.functions.NullaryFunction;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import prefs.PrefsProvider;
import tracking.ActivityLifeCycleEvent;

/**
 * Written from its callers (EventListenerWrapper kind 0, MigrationSyncTask): the SDK's
 * app-termination handler. It notes in the SDK preferences whether the app is in the foreground;
 * a launch that finds the previous run still marked foreground means that run was terminated
 * while the user saw it. On the first STARTED event of a launch (EventListenerWrapper kind 0
 * then disposes the subscription) it runs migrateAndSync on the terminations executor, which
 * records that termination and returns the terminations recorded so far, oldest first.
 */
public final class ObserverWrapper {
    static final String KEY_IN_FOREGROUND = "ib_terminations_in_foreground";
    static final String KEY_TERMINATIONS = "ib_terminations_timestamps";

    /** The subscription waiting for this launch's first STARTED event (null once it came). */
    public Disposable disposable;
    private Disposable foregroundTracking;
    private boolean previousRunInForeground;

    /** Reads what the previous run left, then starts listening to lifecycle events. */
    public synchronized void start() {
        SharedPreferences prefs = PrefsProvider.getPreferences();
        previousRunInForeground = prefs != null && prefs.getBoolean(KEY_IN_FOREGROUND, false);
        if (foregroundTracking == null) {
            foregroundTracking = EventBusHolder.instance.subscribe((kotlin.jvm.functions.Function1<Object, Unit>) event -> {
                trackForeground(event);
                return Unit.INSTANCE;
            });
        }
        if (disposable == null) {
            disposable = EventBusHolder.instance.subscribe(new EventListenerWrapper(0, this));
        }
    }

    public synchronized void stop() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (foregroundTracking != null) {
            foregroundTracking.dispose();
            foregroundTracking = null;
        }
    }

    private static void trackForeground(Object event) {
        boolean inForeground;
        if (event == ActivityLifeCycleEvent.STARTED || event == ActivityLifeCycleEvent.FOREGROUND) {
            inForeground = true;
        } else if (event == ActivityLifeCycleEvent.STOPPED || event == ActivityLifeCycleEvent.BACKGROUND) {
            inForeground = false;
        } else {
            return;
        }
        SharedPreferences prefs = PrefsProvider.getPreferences();
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_IN_FOREGROUND, inForeground).apply();
        }
    }

    /** The bound handler EventListenerWrapper kind 0 stands for. */
    public void onActivityEvent(ActivityLifeCycleEvent event) {
        new EventListenerWrapper(0, this).onEvent(event);
    }

    /** Runs the operation on the terminations executor (one thread, in order). */
    public static void submitOperation(NullaryFunction operation) {
        Executor executor = SdkCore.getSingleThreadExecutor("terminations-executor");
        executor.execute(operation::invoke);
    }

    /**
     * Records a termination of the previous run (once) and returns every recorded termination
     * time (ms), oldest first.
     */
    public synchronized List<Long> migrateAndSync() {
        SharedPreferences prefs = PrefsProvider.getPreferences();
        List<Long> terminations = new ArrayList<>();
        if (prefs == null) {
            return terminations;
        }
        Set<String> stored = new HashSet<>(prefs.getStringSet(KEY_TERMINATIONS, new HashSet<>()));
        if (previousRunInForeground) {
            previousRunInForeground = false;
            stored.add(String.valueOf(System.currentTimeMillis()));
            prefs.edit().putStringSet(KEY_TERMINATIONS, stored).apply();
        }
        for (String value : stored) {
            try {
                terminations.add(Long.valueOf(value));
            } catch (NumberFormatException ignored) {
                // not a time this handler wrote
            }
        }
        java.util.Collections.sort(terminations);
        return terminations;
    }
}
