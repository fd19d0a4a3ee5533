package state;

import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners called in order; safe to change while being iterated. */
public final class ObserverSet<T> extends CopyOnWriteArrayList<T> {
    private static final long serialVersionUID = 1L;
}
