/*
 * Turns the pending samples stored under one key into summary statistics and queues each summary
 * for background processing. run looks up the key's map in the store and, for each entry, sorts a
 * copy of its values, computes the average and percentiles at 0, 25, 50, 75 and 100, packs them
 * with the entry and sample count into a Settings payload, and submits a TaskRunnable to
 * BackgroundExecutor. The key's pending map is removed afterwards, so a second run for the same
 * key finds nothing.
 */
package app.util;

import app.bugs.store.Handle;
import app.chat.sync.TaskRunnable;
import app.collect.WrappedList;
import app.common.Settings;
import app.concurrent.BackgroundExecutor;
import app.config.ConfigHolder;
import app.stats.StatsResult;
import app.ui3.ThemeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.RandomAccess;

public final class StatsAggregationTask implements Runnable {
    public final StatsStore store;
    public final CacheKey key;
    public final ThemeConfig config;

    public StatsAggregationTask(StatsStore statsStore, CacheKey cacheKey, ThemeConfig themeConfig) {
        this.store = statsStore;
        this.key = cacheKey;
        this.config = themeConfig;
    }

    @Override
    public final void run() {
        StatsStore statsStore = this.store;
        HashMap hashMap = statsStore.pendingStats;
        CacheKey cacheKey = this.key;
        SerializableEmptyMap serializableEmptyMap = (SerializableEmptyMap) hashMap.get(cacheKey);
        // No pending map for the key means no work and nothing removed.
        if (serializableEmptyMap != null) {
            for (Object entry : (KeySet) serializableEmptyMap.keySet()) {
                Object obj = serializableEmptyMap.backingMap.get(entry);
                if (obj == null) {
                    obj = new ArrayList(3);
                }
                List list = (List) obj;
                // Values are copied into a new ArrayList through a view chosen by RandomAccess, so
                // sorting reorders only the copy, not the stored list.
                ArrayList sortedValues = new ArrayList<>(list instanceof RandomAccess ? new RandomAccessSubList(serializableEmptyMap, entry, list, null) : new WrappedList(serializableEmptyMap, entry, list, null));
                Collections.sort(sortedValues);
                StatsResult statsResult = new StatsResult();
                long j = 0;
                for (Long value : (ArrayList<Long>) sortedValues) {
                    j += value;
                }
                // Division binds tighter than &, so the mask applies to the quotient and clears
                // only the sign bit: samples 10, 20, 30 give 60 / 3 = 20, unchanged, while a
                // negative result would become a large positive one.
                statsResult.average = j / sortedValues.size() & 0x7fffffffffffffffL;
                statsResult.max = StatsStore.percentile(sortedValues, 100.0d) & 0x7fffffffffffffffL;
                statsResult.p75 = StatsStore.percentile(sortedValues, 75.0d) & 0x7fffffffffffffffL;
                statsResult.p50 = StatsStore.percentile(sortedValues, 50.0d) & 0x7fffffffffffffffL;
                statsResult.p25 = StatsStore.percentile(sortedValues, 25.0d) & 0x7fffffffffffffffL;
                statsResult.min = StatsStore.percentile(sortedValues, 0.0d) & 0x7fffffffffffffffL;
                SummaryHolder summaryHolder = new SummaryHolder(statsResult);
                int size = sortedValues.size();
                ThemeConfig themeConfig = this.config;
                EntryRef entryRef = (EntryRef) entry;
                Settings settings = new Settings();
                // Stroke type follows the config's thick flag.
                settings.strokeType = ((ConfigHolder) themeConfig.configHolder).thick ? StrokeType.TYPE_THICK : StrokeType.TYPE_THIN;
                ProtobufEncoderRegistry protobufEncoderRegistry = new ProtobufEncoderRegistry();
                // The registry's loosely typed fields carry the sample count, the entry and the
                // summary into the payload.
                protobufEncoderRegistry.valueEncoders = size & 2147483647;
                protobufEncoderRegistry.objectEncoders = entryRef;
                protobufEncoderRegistry.fallbackEncoder = summaryHolder;
                settings.payload = new PairResult(protobufEncoderRegistry);
                Handle handle = new Handle(settings, 0);
                String identifier = statsStore.getIdentifier();
                BackgroundExecutor.INSTANCE.execute(new TaskRunnable(statsStore, handle, cacheKey, identifier, 11));
            }
            // Removed only after every entry has been submitted.
            hashMap.remove(cacheKey);
        }
    }
}
