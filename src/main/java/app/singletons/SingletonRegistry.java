package app.singletons;

import app.rx.SchedulerBase;

import attachments.AttachmentDirectory;

import schedulers.SchedulerDefaults;

/**
 * The static block creates schedulers in a fixed order: single, computation, I/O, then new-thread
 * after SchedulerDefaults loads. Only computation and I/O are kept.
 */
public abstract class SingletonRegistry {
    public static final SchedulerBase computation;
    public static final SchedulerBase io;

    static {
        AttachmentDirectory.initScheduler(new SingletonFactory(3));
        computation = AttachmentDirectory.initScheduler(new SingletonFactory(0));
        io = AttachmentDirectory.initScheduler(new SingletonFactory(1));
        // reading the field makes sure its class is initialized at this point
        int mode = SchedulerDefaults.mode;
        AttachmentDirectory.initScheduler(new SingletonFactory(2));
    }
}
