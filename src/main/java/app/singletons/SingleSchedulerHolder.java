/*
 * Holds the one shared RxJava single-thread scheduler, created when this class loads.
 */
package app.singletons;

import io.reactivex.internal.schedulers.SingleScheduler;

public abstract class SingleSchedulerHolder {

    public static final SingleScheduler INSTANCE = new SingleScheduler();
}
