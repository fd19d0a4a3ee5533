package app.sync;

import app.disposable.Subscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Syncs the users' "last seen" rows (TaskRunner kind 19): for each holder the rows of the user
 * table are read and handed, with the time they were read, to the registered receivers.
 */
public final class UserActivitySync {
    public final List holders = new CopyOnWriteArrayList();
    public static final List<Subscriber> receivers = new CopyOnWriteArrayList<>();

    /** One batch of user rows read at one time. */
    public static final class Batch {
        public final List rows;
        public final long time;
        public final List extra;

        public Batch(List rows, long time, List extra) {
            this.rows = rows;
            this.time = time;
            this.extra = extra;
        }
    }

    public static void dispatch(List rows, long time, List extra) {
        Batch batch = new Batch(rows, time, extra);
        for (Subscriber receiver : receivers) {
            receiver.accept(batch);
        }
    }
}
