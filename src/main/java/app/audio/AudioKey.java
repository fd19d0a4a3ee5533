package app.audio;

import com.google.android.gms.tasks.Task;

/** Play services Tasks' Task under its shrunk name: the completed task a ResultConsumer receives. */
public final class AudioKey {
    public final Task<?> task;

    public AudioKey(Task<?> task) {
        this.task = task;
    }
}
