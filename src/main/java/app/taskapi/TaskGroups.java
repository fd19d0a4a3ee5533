/*
 * Waits on a list of tasks and completes one PendingTask with a list of their results once all
 * have finished.
 */
package app.taskapi;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines tasks: the combined task completes once every one has (with their results, failed
 * ones as null).
 */
public final class TaskGroups {
    private TaskGroups() {
    }

    /**
     * Elements that are neither PendingTask nor Task are skipped, so the result list has one entry
     * per collected task, in input order.
     */
    public static PendingTask combine(List tasks) {
        final PendingTask combined = new PendingTask();
        final List<Task<?>> parts = new ArrayList<>();
        for (Object task : tasks) {
            if (task instanceof PendingTask) {
                parts.add(((PendingTask) task).task);
            } else if (task instanceof Task) {
                parts.add((Task) task);
            }
        }
        // whenAllComplete finishes even when some tasks fail, so one failure does not keep the
        // combined task from completing.
        Tasks.whenAllComplete(parts).addOnCompleteListener(done -> {
            List<Object> results = new ArrayList<>();
            for (Task part : parts) {
                results.add(part.isSuccessful() ? part.getResult() : null);
            }
            combined.complete(results);
        });
        return combined;
    }
}
