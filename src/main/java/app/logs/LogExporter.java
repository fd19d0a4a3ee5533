/*
 * Reads all stored log entries as one JSON array string, and wraps the navigation library's
 * builder function for NavOptions. exportLogs submits a LambdaTask, built from the log store and
 * two query objects, back to that same store. It blocks until the future completes and returns
 * "[]" when the result is null or when an out-of-memory error, an interruption or a task failure
 * is caught.
 */
package app.logs;

import app.logstore.LogStore;
import app.logstore.LogStores;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import app.functions.UnaryFunction;
import app.tasks2.LambdaTask;
import app.util.ErrorLogger;

import app.providers.PrefsFactory;

import app.media2.Logger2;

import queries.QueryOptions;

import reports.DataRequest;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;

public abstract class LogExporter {
    public static String exportLogs() {
        try {
            LogStore store = (LogStore) LogStores.logStore.getValue();
            QueryOptions mapper = new QueryOptions(8);
            DataRequest transform = new DataRequest(0);

            LambdaTask queryTask = new LambdaTask(store, mapper, transform, 1);
            Future future = store.submitTask(queryTask);

            // Blocks the calling thread until the store has run the task.
            JSONArray result = (JSONArray) future.get();
            if (result != null) {
                return result.toString();
            }
        } catch (OutOfMemoryError e) {
            Logger2.reportNonFatal(0, "Couldn't parse Instabug logs due to an OOM", e);
            ErrorLogger.logError("IBG-Core", "Couldn't parse Instabug logs due to an OOM", e);
        } catch (InterruptedException e) {
            ErrorLogger.logError("IBG-Core", "Error while getting log messages", e);
            // Restores the interrupt flag that was cleared when future.get threw, so callers
            // further up the stack can still see the interruption.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            Logger2.reportNonFatal(0, "Error retrieving log messages from store", e);
            ErrorLogger.logError("IBG-Core", "Error retrieving log messages from store", e);
        }
        return "[]";
    }

    /**
     * The block configures a fresh navigation options builder; the options it describes.
     */
    public static final NavOptions buildConfig(UnaryFunction block) {
        return NavOptionsBuilderKt.navOptions(block);
    }
}
