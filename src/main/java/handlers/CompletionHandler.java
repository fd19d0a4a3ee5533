package handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Completion listener of a Play task, chosen by kind. */
public final class CompletionHandler implements OnCompleteListener {
    public final int kind;

    public CompletionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 8) {
            // The deals feed's in-app review flow ended; Play tells nothing about what the user
            // did, so this is only logged.
            Log.d("DealsFeed", "in-app review flow finished, successful=" + task.isSuccessful());
        }
    }
}
