/*
 * Holds the one shared RxJava new-thread scheduler, created when this class loads.
 */
package app.singletons;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public abstract class NewThreadSchedulerHolder {

    public static final NewThreadScheduler INSTANCE = new NewThreadScheduler();
}
