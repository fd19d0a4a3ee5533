/*
 * Callable that returns one of the shared RxJava schedulers, picked by an integer code: 0
 * computation, 1 IO, 2 new-thread.
 */
package app.singletons;

import java.util.concurrent.Callable;

public final class SingletonFactory implements Callable {

    public final int type;

    public SingletonFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object call() {
        switch(type) {
            case 0:
                return ComputationSchedulerHolder.INSTANCE;
            case 1:
                return IoSchedulerHolder.INSTANCE;
            case 2:
                return NewThreadSchedulerHolder.INSTANCE;
            // Any other code, such as 3 or -1, gives the single scheduler.
            default:
                return SingleSchedulerHolder.INSTANCE;
        }
    }
}
