package M6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

/**
 * Waits for a Play services task (shrunk name of Tasks.await): its result, or its failure.
 */
public final class k_2 {
    private k_2() {
    }

    public static Object a(Task task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }
}
