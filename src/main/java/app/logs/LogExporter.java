package app.logs;

import app.logstore.LogStore;

import app.navigation.EventType;
import app.navigation.Priority;
import app.navigation.RouteContinuation;

import app.functions.UnaryFunction;
import app.tasks2.LambdaTask;
import app.util.ErrorLogger;

import app.providers.PrefsFactory;

import app.reporting.Logger2;

import app.mapping.LogMapper;

import app.filters.LogFilter;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;

public abstract class LogExporter {
    /**
     * Returns the stored logs as a JSON array string, or "[]" when the query yields null or fails,
     * so callers always get parseable JSON.
     */
    public static String exportLogs() {
        try {
            LogStore store = (LogStore) PrefsFactory.logStore.getValue();
            LogMapper mapper = new LogMapper(8);
            LogFilter transform = new LogFilter(0);

            // The query runs as a task on the store's own executor, and get() blocks this thread
            // until it finishes.
            LambdaTask queryTask = new LambdaTask(store, mapper, transform, 1);
            Future future = store.submitTask(queryTask);

            JSONArray result = (JSONArray) future.get();
            if (result != null) {
                return result.toString();
            }
        } catch (OutOfMemoryError e) {
            Logger2.log(0, "Couldn't parse Instabug logs due to an OOM", e);
            ErrorLogger.logError("IBG-Core", "Couldn't parse Instabug logs due to an OOM", e);
        } catch (InterruptedException e) {
            ErrorLogger.logError("IBG-Core", "Error while getting log messages", e);
            // Restores the interrupt flag that get() cleared, so code further up the stack still
            // sees the interruption.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            Logger2.log(0, "Error retrieving log messages from store", e);
            ErrorLogger.logError("IBG-Core", "Error retrieving log messages from store", e);
        }
        return "[]";
    }

    /**
     * The block configures a fresh builder. Its enabled, count, level and retry values are copied
     * onto the builder's continuation, paused is always forced to false, and the transition fields
     * pass through unchanged.
     */
    public static final Priority buildConfig(UnaryFunction block) {
        EventType builder = new EventType();
        block.invoke(builder);
        boolean enabled = builder.enabled;
        RouteContinuation options = builder.continuation;
        options.enabled = enabled;
        options.count = builder.count;
        int level = builder.level;
        boolean retry = builder.retry;
        options.level = level;
        options.paused = false;
        options.retry = retry;
        return new Priority(
                options.enabled,
                options.count,
                options.level,
                options.paused,
                options.retry,
                options.transitionIn,
                options.transitionOut,
                options.returnTransitionIn,
                options.returnTransitionOut
        );
    }
}
