/*
 * Holds the one shared RxJava computation scheduler, created when this class loads.
 */
package app.singletons;

import io.reactivex.internal.schedulers.ComputationScheduler;

public abstract class ComputationSchedulerHolder {

    public static final ComputationScheduler INSTANCE = new ComputationScheduler();
}
