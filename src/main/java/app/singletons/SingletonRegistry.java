/*
 * Creates the RxJava schedulers once, at class load, by passing factories to
 * AttachmentDirectory.initScheduler. The order is single, computation, IO, then new-thread, and
 * only the computation and IO results are kept in fields.
 */
package app.singletons;

import io.reactivex.Scheduler;

import attachments.AttachmentDirectory;

import schedulers.SchedulerDefaults;

public abstract class SingletonRegistry {
    public static final Scheduler computation;
    public static final Scheduler io;

    static {
        AttachmentDirectory.initScheduler(new SingletonFactory(3));
        computation = AttachmentDirectory.initScheduler(new SingletonFactory(0));
        io = AttachmentDirectory.initScheduler(new SingletonFactory(1));
        // reading the field makes sure its class is initialized at this point
        int mode = SchedulerDefaults.mode;
        AttachmentDirectory.initScheduler(new SingletonFactory(2));
    }
}
