/*
 * Supplies stored SDK event counts for a request. getEvents, under a lock, builds a "sdk_events"
 * RequestParam from getEventCounts, plus a flag for when nothing was available. getEventCounts
 * returns null unless the cache manager exists, the SDK_EVENTS preference is on and the database
 * yields a non-empty list. In that case it keeps only counts above zero and turns each into a
 * {key, count} JSON object.
 */
package app.zennonor;

import app.data.SqlCursorResult;
import app.dispatch4.PrefsHolder;
import app.media2.Logger2;
import app.util.Closeables;
import app.util.ErrorLogger;
import app.util.ResultHelper;

import kotlin.Result.Failure;
import lang.Pair2;
import app.result.ResultUnwrapper;

import counts.EventCount;

import app.db.manager.DatabaseProvider;

import network.RequestParam;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bugs.store.FontRequestConfig;

import providers.ServiceProvider;

import sources.EventsSource;

import java.util.ArrayList;
import java.util.List;

public final class ZennoNorProvider implements EventsSource {
    @Override
    public final Pair2 getEvents() {
        Pair2 pair;
        // Locks on the interned table name string
        synchronized ("sdk_events") {
            JSONArray eventCounts = ZennoNorProvider.getEventCounts();
            // A null result still sends an empty array, and the Boolean marks that case. An empty
            // but non-null array, as when every count is zero, is flagged false.
            RequestParam zennoNor = new RequestParam(eventCounts == null ? new JSONArray() : eventCounts, "sdk_events");
            Boolean noEvents = eventCounts == null;
            pair = new Pair2(zennoNor, noEvents);
        }
        return pair;
    }

    public static JSONArray getEventCounts() {
        ServiceProvider serviceProvider = ServiceProvider.shared;
        Wf.c_2 createCacheManager = serviceProvider.createCacheManager();
        serviceProvider.createSessionStore();
        // With no preferences holder, the feature counts as disabled.
        boolean enabled = PrefsHolder.getInstance() != null
                ? PrefsHolder.getInstance().getBooleanPref("SDK_EVENTS", false)
                : false;
        JSONArray jsonArray = null;
        if (!enabled) {
            createCacheManager = null;
        }

        if (createCacheManager != null) {
            DatabaseProvider database = DatabaseProvider.getInstance();
            List eventCounts;
            if (database != null) {
                Object result;
                try {
                    // Reads every row of the table; the cursor is closed on both the success path
                    // and the error path.
                    SqlCursorResult query = database.query("sdk_events", null, null, null, null, null, null, null);
                    if (query == null) {
                        result = null;
                    } else {
                        try {
                            result = FontRequestConfig.readKeyCounts(query);
                        } catch (Throwable th) {
                            // On a read error, the cursor is closed with that error attached, and
                            // the error then goes on to the outer catch.
                            Closeables.closeWithSuppressed(query, th);
                            throw th;
                        }
                        Closeables.closeWithSuppressed(query, null);
                    }
                } catch (Throwable th) {
                    // Query and read failures become a failure result instead of propagating, so
                    // the method still returns normally.
                    result = ResultHelper.createFailure(th);
                }
                // A failure is reported as a non-fatal and logged, and then treated as having no
                // counts.
                Throwable error = ResultUnwrapper.exceptionOrNull(result);
                if (error != null) {
                    String message = app.util.StreamUtils.messageWithCause(null, error);
                    Logger2.reportNonFatal(0, message, error);
                    ErrorLogger.logError("IBG-Core", message, error);
                }
                eventCounts = (List) (result instanceof Failure ? null : result);
            } else {
                eventCounts = null;
            }
            ErrorLogger.logInfo("IBG-Core", "queryAllEvents " + eventCounts);

            // For example, counts a=3 and b=0 give [{"key":"a","count":3}], while a null or empty
            // list leaves the result null.
            if (eventCounts != null && !eventCounts.isEmpty()) {
                ArrayList<EventCount> filteredArrayList = new ArrayList<>();
                for (Object item : eventCounts) {
                    if (((EventCount) item).count > 0) {
                        filteredArrayList.add((EventCount) item);
                    }
                }

                jsonArray = new JSONArray();
                try {
                    for (EventCount eventCount : filteredArrayList) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("key", eventCount.key);
                        jsonObject.put("count", eventCount.count);
                        jsonArray.put(jsonObject);
                    }
                } catch (JSONException e) {
                    // The JSONException is rethrown unchecked and can escape getEvents.
                    throw sneakyThrow(e);
                }
            }
        }
        return jsonArray;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged; the return type only lets
        // callers write a throw statement.
        throw (T) thrown;
    }
}
