/*
 * Keeps one shared registry of lifecycle observers and replays the current state to each new
 * observer. getInstance creates the registry lazily under the class lock. addObserver puts an
 * observer in a weakly held set and at once calls onStopped, onResumed or onIdle. notifyStopped
 * marks the registry stopped and calls onStopped on each registered observer.
 */
package app.core3;

import app.observers.Observer;
import app.observers.ObserverSource;
import kotlin.collections.CollectionsKt;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class ObserverRegistry implements ObserverSource {
    public static ObserverRegistry instance;
    public boolean resumed;
    public boolean stopped;
    /**
     * Holds a set backed by a WeakHashMap, so an observer reachable only from here can be
     * garbage-collected without being removed.
     */
    public Object observers;

    public ObserverRegistry() {
        observers = Collections.newSetFromMap(new WeakHashMap<>());
    }

    public static synchronized ObserverRegistry getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    public static synchronized void initInstance() {
        if (instance == null) {
            ObserverRegistry observerRegistry = new ObserverRegistry();
            observerRegistry.resumed = false;
            observerRegistry.stopped = false;
            instance = observerRegistry;
        }
    }

    @Override
    public void removeObserver(Observer observer) {
        ((Set) this.observers).remove(observer);
    }

    @Override
    public void addObserver(Observer observer) {
        ((Set)this.observers).add(observer);
        // Stopped takes precedence over resumed, so an observer added while both flags are set
        // gets only onStopped.
        if (this.stopped) {
            observer.onStopped();
        } else if (this.resumed) {
            observer.onResumed();
        } else {
            observer.onIdle();
        }
    }

    public final void notifyStopped() {
        Object observer;
        this.stopped = true;
        // Loops over a list copy, so an observer that adds or removes observers from inside
        // onStopped does not disturb the iteration.
        Iterator iterator = CollectionsKt.toList((Set)this.observers).iterator();
        while (iterator.hasNext()) {
            observer = iterator.next();
            ((Observer)observer).onStopped();
        }
    }

    // Leaves the observer set unassigned.
    public ObserverRegistry(int i) {
    }
}
