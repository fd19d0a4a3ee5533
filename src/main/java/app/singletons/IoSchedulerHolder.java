/*
 * Holds the one shared RxJava IO scheduler, created when this class loads.
 */
package app.singletons;

import io.reactivex.internal.schedulers.IoScheduler;

public abstract class IoSchedulerHolder {

    public static final IoScheduler INSTANCE = new IoScheduler();
}
