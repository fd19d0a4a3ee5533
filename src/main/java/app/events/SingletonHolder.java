/*
 * Lazily creates two independent BaseSession instances, each built with 2. getInstance is
 * synchronized, so concurrent first calls share one instance; getSecondaryInstance has no lock.
 */
package app.events;

import app.diagnostics2.BaseSession;

public final class SingletonHolder extends BaseSession {
    public static SingletonHolder instance;
    public static SingletonHolder secondaryInstance;

    public static synchronized SingletonHolder getInstance() {
        if (instance == null) {
            instance = new SingletonHolder(2);
        }
        return instance;
    }

    public static SingletonHolder getSecondaryInstance() {
        if (secondaryInstance == null) {
            secondaryInstance = new SingletonHolder(2);
        }
        return secondaryInstance;
    }

    public SingletonHolder(int i) {
        super(i);
    }
}
