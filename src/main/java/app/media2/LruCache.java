/*
 * One class that serves several roles, picked by the constructor. Each role gives the cache, size
 * and maxSize fields a different meaning. Built with a q_2 state, size is the start time and
 * maxSize a configured age, used by getStaleAfterMillis and getMaxAge. Built with only a maxSize,
 * cache is an access-ordered LinkedHashMap that get2, put2 and trimToSize use as an LRU store.
 * Built from a source or from a DiscountsFragment, cache holds header lists that writeTo
 * serializes. Calling a method meant for another role fails with ClassCastException on the cache
 * cast.
 */
package app.media2;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import F5.j;
import kotlin.text.StringsKt;
import collections.MapUtils;
import mk.UncheckedBufferedSink;
import mk.UncheckedBufferedSource;
import v.q_2;

public class LruCache {

    /**
     * Meaning depends on the role: a running sum of entry sizes, a parsed long, or a start time
     * where -1 means "not started yet".
     */
    public long size;
    public final long maxSize;
    /**
     * Its runtime type is fixed by the constructor: a q_2, a LinkedHashMap or a
     * TabSelectedListener.
     */
    public final Object cache;

    /**
     * size starts at -1, so the first active call to getStaleAfterMillis records its start time.
     */
    public LruCache(q_2 state, long maxSize) {
        this.cache = state;
        this.size = -1;
        this.maxSize = maxSize;
    }

    /**
     * Passing true makes iteration run from least to most recently accessed. trimToSize therefore
     * evicts the entry used longest ago, and get2 counts as a use. size starts at the Java default
     * of 0.
     */
    public LruCache(long maxSize) {
        this.cache = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    /**
     * Reads lines in the same order writeTo writes them: maxSize, size, a header count n, then n
     * lines of "name:value". A non-numeric count line throws NumberFormatException.
     */
    public LruCache(UncheckedBufferedSource source) {
        this.maxSize = Long.parseLong(source.K(Long.MAX_VALUE));
        this.size = Long.parseLong(source.K(Long.MAX_VALUE));
        Map headers = new LinkedHashMap();
        int n = Integer.parseInt(source.K(Long.MAX_VALUE));
        for (int i = 0; i < n; i++) {
            String line = source.K(Long.MAX_VALUE);
            // The split is at the first colon, so later colons stay in the value. A line without
            // any colon throws.
            int idx = StringsKt.indexOf(line, ':', 0, false);
            if (idx == -1) {
                throw new IllegalArgumentException("Unexpected header: ".concat(line));
            }
            String name = line.substring(0, idx);
            Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
            String key = StringsKt.trim(name).toString();
            String value = line.substring(idx + 1);
            Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
            // Names are trimmed and lower-cased with Locale.ROOT, while values keep their leading
            // spaces. For example, "Content-Type: text/html" is stored under "content-type" as "
            // text/html". Repeated names collect their values in arrival order.
            String loweredKey = key.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(loweredKey, "toLowerCase(...)");
            Object values = headers.get(loweredKey);
            if (values == null) {
                values = new ArrayList();
                headers.put(loweredKey, values);
            }
            ((List) values).add(value);
        }
        this.cache = new TabSelectedListener(MapUtils.j(headers));
    }

    public LruCache(DiscountsFragment discountsFragment, TabSelectedListener headers) {
        this.maxSize = discountsFragment.c;
        this.size = discountsFragment.d;
        this.cache = headers;
    }

    public synchronized Object get2(Object key) {
        // Reading through an access-ordered map also moves the entry to the most recently used
        // end.
        j entry = (j) ((LinkedHashMap) this.cache).get(key);
        if (entry != null) {
            return entry.a;
        }
        return null;
    }

    // The interval grows with the time passed since the first call while the state is active.
    public int getStaleAfterMillis() {
        int baseStaleMillis;
        q_2 policy = (q_2) this.cache;
        // When c() is false the result is always 700. The recorded start time is not cleared then,
        // so elapsed time keeps counting from the first active call.
        if (!policy.c()) {
            baseStaleMillis = 700;
        } else {
            long storedAt = SystemClock.uptimeMillis();
            long startedAt = this.size;
            if (startedAt == -1) {
                this.size = storedAt;
            }
            long elapsed = storedAt - this.size;
            // Example: three minutes (180000 ms) after the first active call, 180000 is above
            // 120000 but not above 300000, so the result is 2000.
            if (elapsed <= 120000) {
                baseStaleMillis = 1000;
            } else if (elapsed <= 300000) {
                baseStaleMillis = 2000;
            } else {
                baseStaleMillis = 4000;
            }
        }
        return baseStaleMillis;
    }

    /**
     * Clamps maxSize to a cap of 1800000 when c() is true and 10000 otherwise. Zero or negative
     * values give the cap itself. For example, 5000 with c() false stays 5000, while 20000 becomes
     * 10000.
     */
    public int getMaxAge() {
        boolean newCacheControl = ((q_2) this.cache).c();
        long seconds = this.maxSize;
        if (newCacheControl) {
            return seconds > 0 ? Math.min((int) seconds, 1800000) : 1800000;
        }
        return seconds > 0 ? Math.min((int) seconds, 10000) : 10000;
    }

    /**
     * Each entry counts as 1 by default, so maxSize limits the number of entries unless a subclass
     * overrides this.
     */
    public int sizeOf(Object value) {
        return 1;
    }

    public void entryRemoved(Object key, Object value) {
    }

    /**
     * Stores the value with its sizeOf weight and adjusts the running size. It then evicts old
     * entries until size is within maxSize, and returns the replaced value or null.
     */
    public synchronized Object put2(Object key, Object value) {
        int newSizeInt = sizeOf(value);
        long newSize = newSizeInt;
        // An entry whose own weight reaches maxSize is never stored, so entryRemoved sees it at
        // once and null is returned. With the default weight of 1, a maxSize of 1 rejects every
        // put.
        if (newSize >= this.maxSize) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            this.size += newSize;
        }
        // A null value is mapped without adding any size. A replaced entry's field b is
        // subtracted. entryRemoved fires only when the old field a differs from the new value.
        j previous = (j) ((LinkedHashMap) this.cache).put(key, value == null ? null : new j(newSizeInt, value));
        if (previous != null) {
            this.size -= previous.b;
            if (!previous.a.equals(value)) {
                entryRemoved(key, previous.a);
            }
        }
        trimToSize(this.maxSize);
        if (previous != null) {
            return previous.a;
        }
        return null;
    }

    /**
     * Removes entries from the least recently used end until size is no larger than the limit,
     * calling entryRemoved for each. The loop relies on size equaling the sum of the stored
     * weights: an empty map while size is still above the limit would make next() throw.
     */
    public synchronized void trimToSize(long incomingByteCount) {
        while (this.size > incomingByteCount) {
            Iterator iterator = ((LinkedHashMap) this.cache).entrySet().iterator();
            Map.Entry eldest = (Map.Entry) iterator.next();
            j value = (j) eldest.getValue();
            this.size -= value == null ? 0 : value.b;
            Object key = eldest.getKey();
            iterator.remove();
            entryRemoved(key, value == null ? null : value.a);
        }
    }

    /**
     * Writes the layout the UncheckedBufferedSource constructor reads back: maxSize, size and a
     * value count, each followed by v(10), a line feed code. One "key:value" line follows for each
     * value.
     */
    public void writeTo(UncheckedBufferedSink progressWriter) {
        progressWriter.L(this.maxSize);
        progressWriter.v(10);
        progressWriter.L(this.size);
        progressWriter.v(10);
        Set entries = ((TabSelectedListener) this.cache).a.entrySet();
        Iterator it = entries.iterator();
        // The total is counted in a first pass because the count line must come before the
        // entries. A name with three values adds three lines and counts 3.
        int totalCount = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            totalCount += ((List) entry.getValue()).size();
        }
        progressWriter.L(totalCount);
        progressWriter.v(10);
        Iterator it2 = entries.iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            Iterator values = ((List) entry.getValue()).iterator();
            while (values.hasNext()) {
                Object value = (String) values.next();
                progressWriter.J((String) entry.getKey());
                progressWriter.J(":");
                progressWriter.J((String) value);
                progressWriter.v(10);
            }
        }
    }
}
