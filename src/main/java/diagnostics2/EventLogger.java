/*
 * Reports one SDK diagnostic event only after a chain of gates passes: the global diagnostics
 * switch, a ready app context, an enabled SDK, the availability value of the diagnostics settings,
 * and finally the event's own enabled function. When all pass, it captures the caller's stack
 * trace, wraps the event key and count in an SdkEvent, hands both with an EventsTask to
 * SdkEventSink.runWithTrace, then logs a confirmation line.
 */
package diagnostics2;

import kotlin.jvm.internal.Intrinsics;

import app.features2.DiagnosticsAvailability;
import app.features2.DiagnosticsSettings;

import app.crashdiagnostics.DiagnosticsLocator;

import app.wrapper.AppContextProvider;

import app.cachekey.PrefixedKey;

import kotlin.reflect.KProperty;

import events.SdkEventSink;

import java.util.Arrays;

import app.util.ResultReporter;
import util.DiagnosticsSwitch;

import state.SdkState;

import events2.EventsTask;

import providers.ServiceProvider;

import events.SdkEvent;

public final class EventLogger {
    public static void logEvent(PrefixedKey event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!DiagnosticsSwitch.isOn()) {
            return;
        }
        DiagnosticsAvailability diagnostics = (DiagnosticsAvailability) ((DiagnosticsSettings) DiagnosticsLocator.settings.getValue());
        // getClass() makes a null settings value fail here with a NullPointerException, before any
        // gate is read.
        diagnostics.getClass();
        boolean isEnabled;
        // The availability delegate is read only when both the app context and the SDK are ready;
        // otherwise reporting counts as off.
        if (AppContextProvider.isReady() && SdkState.isEnabled()) {
            KProperty property = DiagnosticsAvailability.properties[0];
            isEnabled = ((Boolean) diagnostics.availability.getValue(property, diagnostics)).booleanValue();
        } else {
            isEnabled = false;
        }
        if (isEnabled) {
            if (!((Boolean) event.enabled.invoke()).booleanValue()) {
                return;
            }
            SdkEventSink reporter;
            // A new sink is built for each reported event while holding the ServiceProvider class
            // lock.
            synchronized (ServiceProvider.class) {
                reporter = new SdkEventSink(11);
            }
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String key = event.key;
            Intrinsics.checkNotNullParameter(key, "key");
            SdkEvent eventCount = new SdkEvent(key, event.count);
            SdkEventSink.runWithTrace(stackTrace, "logEventImmediately()", eventCount,
                    new EventsTask(reporter, eventCount, 1));
            String format = String.format("SDK diagnostic event %s reported.", Arrays.copyOf(new Object[]{event.toString()}, 1));
            ResultReporter.log(format);
        }
    }
}
