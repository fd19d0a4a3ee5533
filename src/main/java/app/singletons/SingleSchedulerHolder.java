package app.singletons;

import schedulers.SingleScheduler;

/**
 * Holds one shared single scheduler, created when this class first loads.
 */
public abstract class SingleSchedulerHolder {

    public static final SingleScheduler INSTANCE = new SingleScheduler();
}
