/*
 * Carries out each step of network diagnostics as a Runnable on a shared NetworkDiagnostics
 * object, chosen by action. Loading (3) restores the two day records from preferences, subscribes
 * to the core event bus and rolls the day over if needed; counting (0 and 1) updates today's
 * failure or success total and asks the owner to schedule a save. Action 2 is the timer callback
 * that queues the real save, and any other value, as the 4 queued there, performs it. Counting
 * does nothing until loading has set a wrapper.
 */
package network.diagnostics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import app.lambda.EventListenerWrapper;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.CacheRecordJson;
import app.util.ErrorLogger;

import app.settings2.NetworkDiagnosticsConfig;


import app.diagnostics3.NetworkDiagnosticsWrapper;

public final class NetworkDiagnosticsTask implements Runnable {
    // 0: failed request, 1: succeeded request, 2: schedule dump, 3: load cache, otherwise: timed dump
    public final int action;

    public final NetworkDiagnostics diagnostics;

    public NetworkDiagnosticsTask(NetworkDiagnostics networkDiagnostics, int i) {
        this.action = i;
        this.diagnostics = networkDiagnostics;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 3: {
                NetworkDiagnostics networkDiagnostics = this.diagnostics;
                NetworkDiagnosticsConfig settings = networkDiagnostics.diagnosticsFeature;
                KProperty[] propertyHandleArr = NetworkDiagnosticsConfig.networkDiagnosticsProperties;
                // Loading happens only while the feature setting reads true; otherwise the wrapper
                // stays null and later counting tasks are ignored.
                if (((Boolean) settings.networkDiagnosticsCallback.getValue(propertyHandleArr[0], settings)).booleanValue()) {
                    ErrorLogger.debug("IBG-Core", "Loading cached network diagnostics");
                    SharedPreferences preferences = (SharedPreferences) networkDiagnostics.cache.b;
                    String string;
                    NetworkDiagnosticsWrapper loadedWrapper;
                    // Stored JSON holds "today" and "last_active_day" objects, as written by
                    // saveToCache; with no preferences object both days start as new default
                    // records.
                    if (preferences != null && (string = preferences.getString("network_diagnostics_wrapper", "")) != null) {
                        try {
                            JSONObject jSONObject = new JSONObject(string);
                            String todayJson = jSONObject.getJSONObject("today").toString();
                            Intrinsics.checkNotNullExpressionValue(todayJson, "getJSONObject(KEY_TODAY).toString()");
                            app.diagnostics3.NetworkDiagnostics today = CacheRecordJson.parseRecord(todayJson);
                            String lastActiveDayJson = jSONObject.getJSONObject("last_active_day").toString();
                            Intrinsics.checkNotNullExpressionValue(lastActiveDayJson, "getJSONObject(KEY_LAST_ACTIVE_DAY).toString()");
                            loadedWrapper = new NetworkDiagnosticsWrapper(today, CacheRecordJson.parseRecord(lastActiveDayJson));
                        } catch (JSONException unused) {
                            app.diagnostics3.NetworkDiagnostics today = new app.diagnostics3.NetworkDiagnostics();
                            loadedWrapper = new NetworkDiagnosticsWrapper(today, new app.diagnostics3.NetworkDiagnostics());
                        }
                    } else {
                        app.diagnostics3.NetworkDiagnostics today = new app.diagnostics3.NetworkDiagnostics();
                        loadedWrapper = new NetworkDiagnosticsWrapper(today, new app.diagnostics3.NetworkDiagnostics());
                    }
                    networkDiagnostics.diagnosticsWrapper = loadedWrapper;
                    // Each event from CoreEventBus is forwarded to this listener built over the
                    // same NetworkDiagnostics object.
                    EventListenerWrapper sessionListener = new EventListenerWrapper(2, networkDiagnostics);
                    bus.CoreEventBus.getInstance().subscribe(event -> {
                        sessionListener.onEvent(event);
                        return kotlin.Unit.INSTANCE;
                    });
                    NetworkDiagnosticsWrapper currentWrapper = networkDiagnostics.diagnosticsWrapper;
                    if (currentWrapper != null) {
                        app.diagnostics3.NetworkDiagnostics currentToday = currentWrapper.today;
                        Calendar calendar = Calendar.getInstance();
                        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so
                        // currentDate is today's local midnight.
                        calendar.set(11, 0);
                        calendar.set(12, 0);
                        calendar.set(13, 0);
                        calendar.set(14, 0);
                        Date currentDate = calendar.getTime();
                        Intrinsics.checkNotNullExpressionValue(currentDate, "calendar.time");
                        // On a new day the loaded today moves to last active day and a new today
                        // starts; e.g. data saved with yesterday's midnight date becomes
                        // lastActiveDay. areEqual also treats a null stored date as a different
                        // day.
                        if (!Intrinsics.areEqual(currentToday.date, currentDate)) {
                            app.diagnostics3.NetworkDiagnostics newToday = new app.diagnostics3.NetworkDiagnostics();
                            networkDiagnostics.diagnosticsWrapper = new NetworkDiagnosticsWrapper(newToday, currentToday);
                        }
                    }
                }
                return;
            }
            case 2: {
                NetworkDiagnostics networkDiagnostics = this.diagnostics;
                Intrinsics.checkNotNullParameter(networkDiagnostics, "this$0");
                // Runs on the scheduled executor's thread; the save itself is queued on core under
                // the NetworkDiagnostics key as action 4.
                networkDiagnostics.core.executeOrdered(new NetworkDiagnosticsTask(networkDiagnostics, 4), "NetworkDiagnostics");
                return;
            }
            case 1: {
                NetworkDiagnostics networkDiagnostics = this.diagnostics;
                NetworkDiagnosticsConfig settings = networkDiagnostics.diagnosticsFeature;
                KProperty[] propertyHandleArr = NetworkDiagnosticsConfig.networkDiagnosticsProperties;
                // Requests are counted only while the feature setting is true and a wrapper has
                // been loaded by action 3.
                if (((Boolean) settings.networkDiagnosticsCallback.getValue(propertyHandleArr[0], settings)).booleanValue()) {
                    NetworkDiagnosticsWrapper current = networkDiagnostics.diagnosticsWrapper;
                    if (current != null) {
                        // requestCount feeds the threshold check in scheduleDumpIfNeeded, separate
                        // from the per-day totals kept in the records.
                        networkDiagnostics.requestCount++;
                        app.diagnostics3.NetworkDiagnostics day = current.today;
                        // Records are replaced, not changed in place: a copy of today with
                        // successCount plus one goes into a copy of the wrapper.
                        networkDiagnostics.diagnosticsWrapper = NetworkDiagnosticsWrapper.copy(current, app.diagnostics3.NetworkDiagnostics.copy(day, day.successCount + 1, 0, 5));
                        NetworkDiagnosticsWrapper wrapper = networkDiagnostics.diagnosticsWrapper;
                        ErrorLogger.verbose("IBG-Core", "ND: Number of succeeded requests increased: " + (wrapper != null ? wrapper.today : null));
                        // Example: the fifth counted request since the last save triggers an
                        // immediate save; earlier ones restart the 10-second timer.
                        networkDiagnostics.scheduleDumpIfNeeded();
                    }
                }
                return;
            }
            case 0: {
                NetworkDiagnostics networkDiagnostics = this.diagnostics;
                NetworkDiagnosticsConfig settings = networkDiagnostics.diagnosticsFeature;
                KProperty[] propertyHandleArr = NetworkDiagnosticsConfig.networkDiagnosticsProperties;
                if (((Boolean) settings.networkDiagnosticsCallback.getValue(propertyHandleArr[0], settings)).booleanValue()) {
                    NetworkDiagnosticsWrapper current = networkDiagnostics.diagnosticsWrapper;
                    if (current != null) {
                        // Failures add to the same requestCount as successes, so any mix of five
                        // requests reaches the threshold.
                        networkDiagnostics.requestCount++;
                        app.diagnostics3.NetworkDiagnostics day = current.today;
                        // Same copy-and-replace as for successes, raising failCount by one.
                        networkDiagnostics.diagnosticsWrapper = NetworkDiagnosticsWrapper.copy(current, app.diagnostics3.NetworkDiagnostics.copy(day, 0, day.failCount + 1, 3));
                        NetworkDiagnosticsWrapper wrapper = networkDiagnostics.diagnosticsWrapper;
                        ErrorLogger.verbose("IBG-Core", "ND: Number of failed requests increased: " + (wrapper != null ? wrapper.today : null));
                        networkDiagnostics.scheduleDumpIfNeeded();
                    }
                }
                return;
            }
            default: {
                // Timed dump: saveToCache does nothing if every counted request was already saved
                // by the threshold path.
                NetworkDiagnostics networkDiagnostics = this.diagnostics;
                Intrinsics.checkNotNullParameter(networkDiagnostics, "this$0");
                ErrorLogger.debug("IBG-Core", "Network diagnostics timed dumping to cache");
                ErrorLogger.verbose("IBG-Core", "ND: " + networkDiagnostics.diagnosticsWrapper);
                networkDiagnostics.saveToCache();
                return;
            }
        }
    }
}
