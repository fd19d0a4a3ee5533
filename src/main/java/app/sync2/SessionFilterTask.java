/*
 * Narrows a list of (session id, sync status) pairs in one of four ways, picked by the mode given
 * at construction. Mode 0 holds back a small batch until the sync interval has passed. Mode 1
 * keeps offline sessions whose data every feature reports ready, plus sessions already ready for
 * sync. Mode 2 returns the list untouched, and any other mode runs mode 1, then the registry's
 * extra filter, and falls back on mode 0 when that filter lets nothing through. Any failure,
 * including a checked one from waiting on a feature, leaves the method unchanged.
 */
package app.sync2;

import app.concurrent2.IoExecutor;
import app.runner.ActivityTask;
import app.settings.FlagReader;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import collections.MapUtils;

import com.instabug.library.util.TimeUtils;

import diagnostics3.InstabugErrorLogger;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.jvm.internal.Intrinsics;

import lang.Pair;

import model.SessionSyncStatus;

import prefs.PrefDelegate;

import kotlin.reflect.KProperty;

import session.ServiceRegistry;

import sessions.DataReadinessChecker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class SessionFilterTask implements SyncRequest {
    /**
     * Selects the branch of filter: 0, 1 and 2 have their own cases, and any other value, such as
     * 3, takes the composite default branch.
     */
    public final int mode;

    public SessionFilterTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final List filter(List list) {
        try {
            switch (mode) {
                case 0:
                    {
                        Intrinsics.checkNotNullParameter(list, "sessions");
                        // Only the count of ids is used here; the list itself is returned
                        // untouched unless the gate below empties it.
                        ArrayList ids = SessionFilterGroup.toIdList(list);
                        ServiceRegistry registry = ServiceRegistry.INSTANCE;
                        FlagReader settings = FlagReader.INSTANCE;
                        int size = ids.size();
                        KProperty[] properties = FlagReader.properties;
                        KProperty thresholdProperty = properties[4];
                        // The gate applies only to batches smaller than the threshold preference.
                        // Example: with threshold 10, 3 sessions go on to the timing check, while
                        // 12 sessions are returned at once.
                        if (size < ((Number) FlagReader.batchThresholdPref.getValue(thresholdProperty, settings)).intValue()) {
                            long currentTimeMillis = TimeUtils.currentTimeMillis();
                            KProperty lastSyncProperty = properties[5];
                            PrefDelegate lastSyncTimePref = FlagReader.lastSyncTimePref;
                            // Elapsed time is truncated to whole minutes before the comparison, so
                            // 119999 ms counts as 1 minute. A stored last sync time of -1 skips
                            // the hold, so that batch passes.
                            long elapsed = currentTimeMillis - ((Number) lastSyncTimePref.getValue(lastSyncProperty, settings)).longValue();
                            // Hold the sessions back while below the threshold and the sync interval has not passed yet
                            if (((Number) lastSyncTimePref.getValue(properties[5], settings)).longValue() != -1L
                                    && ((Number) FlagReader.syncIntervalPref.getValue(properties[3], settings)).longValue() > TimeUnit.MILLISECONDS.toMinutes(elapsed)
                                    && !settings.isSyncForced()) {
                                // Example: interval 60, last sync 5 minutes ago, not forced: 60 >
                                // 5, so the caller receives an empty list and nothing syncs this
                                // round.
                                list = EmptyList.INSTANCE;
                            }
                        }
                        return list;
                    }
                case 1:
                    {
                        Intrinsics.checkNotNullParameter(list, "sessions");
                        ArrayList offline = new ArrayList<>();
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            Pair pair = (Pair) item;
                            Intrinsics.checkNotNullParameter(pair, "<this>");
                            if ((SessionSyncStatus) pair.second == SessionSyncStatus.OFFLINE) {
                                offline.add(item);
                            }
                        }
                        ArrayList offlineIds = SessionFilterGroup.toIdList(offline);
                        // The plugin list is read while holding the shared plugin lock, and the
                        // lock is released before any feature is asked, so waiting on results does
                        // not hold it.
                        Object lock = com.instabug.library.core.plugin.PluginsManager.LOCK;
                        Iterable providers;
                        collect: {
                            synchronized (lock) {
                                ArrayList found;
                                try {
                                    // Before plugins are initialized no feature is asked, so every
                                    // offline id later defaults to ready.
                                    if (!com.instabug.library.core.plugin.PluginsManager.checkInitialized("getFeaturesSessionLazyDataProvider()")) {
                                        providers = new ArrayList<>();
                                        break collect;
                                    }
                                    ServiceRegistry registry = ServiceRegistry.INSTANCE;
                                    ArrayList plugins = com.instabug.library.core.plugin.PluginsManager.plugins;
                                    Intrinsics.checkNotNullParameter(plugins, "plugins");
                                    found = new ArrayList<>();
                                    for (Object plugin : plugins) {
                                        if (plugin instanceof DataReadinessChecker) {
                                            found.add(plugin);
                                        }
                                    }
                                } catch (Throwable e) {
                                    // A failure while scanning plugins is logged and treated like
                                    // an empty feature list, with the same all-ready outcome.
                                    InstabugErrorLogger.logError("couldn't getFeaturesSessionLazyDataProvider" + e.getMessage(), "IBG-Core",
                                            e);
                                    providers = new ArrayList<>();
                                    break collect;
                                }
                                providers = found;
                            }
                        }
                        // Ask every feature whether its data for the offline sessions is ready
                        int capacity = CollectionsKt.collectionSizeOrDefault(providers, 10);
                        ArrayList futures = new ArrayList<>(capacity);
                        for (DataReadinessChecker provider : (Iterable<DataReadinessChecker>) providers) {
                            // All tasks are submitted before any result is awaited, and each
                            // receives the same list of offline ids.
                            futures.add(IoExecutor.submit(new ActivityTask(provider, 9, offlineIds)));
                        }
                        int resultCapacity = CollectionsKt.collectionSizeOrDefault(futures, 10);
                        ArrayList results = new ArrayList<>(resultCapacity);
                        for (Future future : (ArrayList<Future>) futures) {
                            // Results are awaited in submission order and each must be a map; a
                            // task failure surfaces here as an exception that the outer catch
                            // rethrows.
                            results.add((Map) future.get());
                        }
                        Sequence sequence = CollectionsKt.asSequence(results);
                        SessionMapper2 entrySetMapper = SessionMapper2.entrySetMapper;
                        // entrySetMapper turns each result map into its entry set, so every
                        // feature's answers become one stream of id-to-flag entries.
                        Sequence entries = SequencesKt.flatMapIterable(sequence, entrySetMapper);
                        LinkedHashMap grouped = new LinkedHashMap<>();
                        Iterator entryIterator = entries.iterator();
                        while (entryIterator.hasNext()) {
                            Object entry = entryIterator.next();
                            // Keys are session ids as strings; the linked map keeps ids in
                            // first-reported order, which sets the order of the result.
                            String key = (String) ((Map.Entry) entry).getKey();
                            Object group = grouped.get(key);
                            if (group == null) {
                                group = new ArrayList<>();
                                grouped.put(key, group);
                            }
                            ((List) group).add(entry);
                        }
                        // A session is ready only if every feature reports it ready
                        int readinessCapacity = MapUtils.mapCapacity(grouped.size());
                        Map readiness = new LinkedHashMap<>(readinessCapacity);
                        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                            Object key = entry.getKey();
                            boolean ready = true;
                            for (Map.Entry value : (Iterable<Map.Entry>) entry.getValue()) {
                                // Flags are unboxed, so a null flag throws. Example: one feature
                                // reports A true and another reports A false, so A ends up false.
                                ready &= (Boolean) value.getValue();
                            }
                            readiness.put(key, ready);
                        }
                        // Ids a feature reported without being asked about also stay in this map
                        // and pass if their flag is true.
                        LinkedHashMap merged = MapUtils.toMutableMap(readiness);
                        // Sessions no feature reported on count as ready
                        Iterable missing = CollectionsKt.minus(offlineIds, (Set) merged.keySet());
                        int missingCapacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(missing, 10));
                        int i = missingCapacity < 16 ? 16 : missingCapacity;
                        Map defaults = new LinkedHashMap<>(i);
                        for (Object id : missing) {
                            defaults.put(id, Boolean.TRUE);
                        }
                        // Defaults only cover ids absent from the reports, so putAll never
                        // overrides a reported false.
                        merged.putAll(defaults);
                        LinkedHashMap readyOnly = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) merged.entrySet()) {
                            if ((Boolean) entry.getValue()) {
                                readyOnly.put(entry.getKey(), entry.getValue());
                            }
                        }
                        int size = readyOnly.size();
                        ArrayList readySessions = new ArrayList<>(size);
                        for (Map.Entry entry : (Set<Map.Entry>) readyOnly.entrySet()) {
                            Object key = entry.getKey();
                            // Kept sessions still carry OFFLINE status; SyncWorker relies on that
                            // to pick them out and move them to READY_FOR_SYNC.
                            SessionSyncStatus status = SessionSyncStatus.OFFLINE;
                            readySessions.add(new Pair(key, status));
                        }
                        ArrayList alreadyReady = new ArrayList<>();
                        Iterator iterator1 = list.iterator();
                        while (iterator1.hasNext()) {
                            Object item = iterator1.next();
                            Pair pair = (Pair) item;
                            Intrinsics.checkNotNullParameter(pair, "<this>");
                            // READY_FOR_SYNC pairs pass as they are, while pairs with any status
                            // other than OFFLINE or READY_FOR_SYNC are dropped.
                            if ((SessionSyncStatus) pair.second == SessionSyncStatus.READY_FOR_SYNC) {
                                alreadyReady.add(item);
                            }
                        }
                        // Example: offline A, B, C with A reported true by two features and B
                        // false, plus ready D, gives (A, OFFLINE), (C, OFFLINE), (D,
                        // READY_FOR_SYNC).
                        return CollectionsKt.plus(readySessions, alreadyReady);
                    }
                case 2:
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list;
                default:
                    {
                        Intrinsics.checkNotNullParameter(list, "sessions");
                        // Readiness runs first, so the extra filter and the threshold gate only
                        // see sessions that survived mode 1.
                        List readyList = SessionFilterGroup.offlineFilter.filter(list);
                        // The extra filter's own output is only tested for emptiness; it is never
                        // returned.
                        List extraResult = ((SyncRequest) ServiceRegistry.extraFilter.getValue()).filter(readyList);
                        boolean empty = extraResult.isEmpty();
                        List thresholdResult = null;
                        // When the extra filter lets nothing through, the threshold filter decides
                        if ((!empty ? null : extraResult) != null) {
                            List filtered = SessionFilterGroup.thresholdFilter.filter(readyList);
                            // The threshold result replaces readyList only when it is empty, which
                            // means the gate held the batch back.
                            if (filtered.isEmpty()) {
                                thresholdResult = filtered;
                            }
                            if (thresholdResult != null) {
                                readyList = thresholdResult;
                            }
                        }
                        // Net effect: the readiness output passes unless the extra filter returned
                        // nothing and the threshold gate also held the batch, in which case the
                        // result is empty.
                        return readyList;
                    }
            }
        } catch (Throwable error) {
            // Checked and unchecked failures leave unwrapped; sneakyThrow always throws, so the
            // outer throw only ends the branch.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions (e.g. from Future.get) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
