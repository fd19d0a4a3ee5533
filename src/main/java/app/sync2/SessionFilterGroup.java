/*
 * Holds the four shared SessionFilterTask instances, one per mode 0 to 3, and a helper that pulls
 * the session ids out of (id, status) pairs.
 */
package app.sync2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import lang.Pair;

import java.util.ArrayList;
import java.util.List;

public abstract class SessionFilterGroup {
    public static final SessionFilterTask thresholdFilter = new SessionFilterTask(0);
    public static final SessionFilterTask offlineFilter = new SessionFilterTask(1);
    public static final SessionFilterTask passThroughFilter = new SessionFilterTask(2);
    public static final SessionFilterTask readyFilter = new SessionFilterTask(3);

    /**
     * Builds a new list holding each pair's first element cast to String, in input order; a null
     * element fails the null check.
     */
    public static final ArrayList toIdList(List list) {
        ArrayList idSnapshot = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Pair item : (List<Pair>) list) {
            Intrinsics.checkNotNullParameter(item, "<this>");
            idSnapshot.add((String) item.first);
        }
        return idSnapshot;
    }
}
