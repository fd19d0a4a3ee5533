package app.audio;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Play services Tasks' OnCompleteListener under its shrunk name: the completed task is handed on
 * to accept as an AudioKey.
 */
public interface ResultConsumer<T> extends OnCompleteListener<T> {
    void accept(AudioKey audioKey);

    @Override
    default void onComplete(Task<T> task) {
        accept(new AudioKey(task));
    }
}
