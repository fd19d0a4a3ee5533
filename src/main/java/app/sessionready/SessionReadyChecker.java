/*
 * Reports which sessions have their data ready. Every id starts marked ready, then each registered
 * listener receives the same map of ReadyState objects through a task on that listener's own
 * executor. The caller waits for each task in turn before the flags are copied into a Boolean map.
 * Listeners are held weakly in a synchronized set, so they drop out once they are garbage
 * collected. Iteration over the set holds the set's lock. A listener task that fails is reported
 * and skipped.
 */
package app.sessionready;

import kotlin.jvm.internal.Intrinsics;

import dispatch.ReadinessListener;

import app.util.ErrorReporter;

import j$.util.DesugarCollections;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import app.result.ResultUnwrapper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import sessions.DataReadinessChecker;

import tasks.ExecutorTask;

import app.util.ResultHelper;

public final class SessionReadyChecker implements DataReadinessChecker {
    public final Set listeners;

    public SessionReadyChecker() {
        // Weak keys mean this set never keeps a listener alive. The synchronized wrapper matters
        // because the loop in isDataReady locks this same set object while it iterates.
        Set synchronizedSet = DesugarCollections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
        Intrinsics.checkNotNullExpressionValue(synchronizedSet, "synchronizedSet(Collecti\u2026etFromMap(WeakHashMap()))");
        this.listeners = synchronizedSet;
    }

    @Override // sessions.DataReadinessChecker
    public final Map isDataReady(List sessionIds) {
        Intrinsics.checkNotNullParameter(sessionIds, "sessionIds");
        // Sizes the map for the expected number of ids, using 10 when the argument is not a
        // Collection, with a floor of 16 below.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sessionIds, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator it = sessionIds.iterator();
        while (it.hasNext()) {
            Object key = it.next();
            // Each id gets its own ReadyState that starts as true. A duplicate id replaces the
            // earlier entry, so it appears once in the result.
            ReadyState readyState = new ReadyState();
            readyState.ready = true;
            linkedHashMap.put(key, readyState);
        }
        synchronized (this.listeners) {
            Iterator it2 = this.listeners.iterator();
            while (it2.hasNext()) {
                ReadinessListener listener = (ReadinessListener) it2.next();
                ExecutorService executor = listener.executor;
                Object result;
                try {
                    // get() blocks until the task ends, so listeners run one after another while
                    // the set lock is held, and each one sees the map as earlier listeners left
                    // it. Interruption, rejection and task exceptions all land in the catch and
                    // become a failure value.
                    result = executor.submit(new ExecutorTask(3, listener, linkedHashMap, false)).get();
                } catch (Throwable th) {
                    result = ResultHelper.createFailure(th);
                }
                Throwable error = ResultUnwrapper.exceptionOrNull(result);
                if (error != null) {
                    ErrorReporter.reportError(error);
                }
            }
        }
        // Copies the flags only after every listener has run. LinkedHashMap keeps the ids in the
        // order the caller gave them.
        Map linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            linkedHashMap2.put(entry.getKey(), Boolean.valueOf(((ReadyState) entry.getValue()).ready));
        }
        return linkedHashMap2;
    }
}
