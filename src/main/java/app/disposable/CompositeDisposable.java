/*
 * Groups disposables so they can be released together from any thread.
 */
package app.disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class CompositeDisposable implements Disposable {

    public final Set<Disposable> disposables;

    public CompositeDisposable() {
        // A set backed by ConcurrentHashMap lets add and dispose run on different threads, and
        // adding the same disposable twice stores it once.
        Set<Disposable> newSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
        Intrinsics.checkNotNullExpressionValue(newSet, "newSetFromMap(ConcurrentHashMap())");
        this.disposables = newSet;
    }

    public final void add(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        disposables.add(disposable);
    }

    @Override
    public final void dispose() {
        Set<Disposable> set = disposables;
        Iterator<Disposable> iterator = set.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Only the caller whose remove succeeds disposes an element, so concurrent dispose
            // calls never dispose one twice; items added afterwards stay until the next dispose.
            if (set.remove(next)) {
                ((Disposable) next).dispose();
            }
        }
        // Each one is removed before it is disposed, so a second dispose call does nothing.
    }
}
