/*
 * Reads the Hilt-bound flag that disables the fragment getContext fix, and supports a compact hash
 * table. Its buckets live in a byte, short or int array, and each bucket holds an entry index plus
 * one, with 0 for empty. A parallel next array chains the entries and also keeps each entry's hash
 * bits above the mask.
 */
package app.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.measurement.StringConcat;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.Contexts;

import java.util.Objects;
import java.util.Set;

public abstract class ContextHelper {
    /**
     * No binding yields true, one binding yields its value, and more than one binding throws.
     */
    public static boolean isFragmentContextFixBound(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Set flags = EntryPoints.get(Contexts.getApplication(context.getApplicationContext()), FragmentGetContextFix.FragmentGetContextFixEntryPoint.class).getDisableFragmentGetContextFix();
        if (flags.size() > 1) {
            throw new IllegalStateException("Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        }
        return flags.isEmpty() || ((Boolean) flags.iterator().next()).booleanValue();
    }

    /**
     * Walks the chain of bucket hash & hashPrefix, where hashPrefix is the mask. An entry matches
     * on its upper hash bits, its key, and its value unless values is null. A match is unlinked,
     * through the bucket or through the predecessor's next bits, and its index is returned;
     * otherwise the result is -1. Example: mask 7 and hash 0x2B give bucket 3 and required upper
     * bits 0x28.
     */
    public static int findEntryIndex(Object key, Object value, int hashPrefix, Object table, int[] nextArray, Object[] keys, Object[] values) {
        int entries;
        int mostSignificantBits = HashMixer.smear(key);
        int index = mostSignificantBits & hashPrefix;
        int nextEntry = getHashEntry(index, table);
        if (nextEntry == 0) {
            return -1;
        }
        int hashPrefix2 = ~hashPrefix;
        int hashPrefixComplement = hashPrefix2 & mostSignificantBits;
        int lastEntry = -1;
        do {
            int entryIndex = nextEntry - 1;
            int nextIndex = nextArray[entryIndex];
            entries = nextIndex & hashPrefix;
            if ((nextIndex & hashPrefix2) == hashPrefixComplement && Objects.equals(key, keys[entryIndex]) && (values == null || Objects.equals(value, values[entryIndex]))) {
                if (lastEntry == -1) {
                    setHashEntry(index, entries, table);
                } else {
                    nextArray[lastEntry] = nextArray[lastEntry] & hashPrefix2 | entries & hashPrefix;
                }
                return entryIndex;
            }
            lastEntry = entryIndex;
            nextEntry = entries;
        } while (entries != 0);
        return -1;
    }

    public static int getHashEntry(int index, Object table) {
        if (table instanceof byte[]) {
            // Masking reads the stored value as unsigned, so 200 written as a byte comes back as
            // 200, not -56.
            return ((byte[]) table)[index] & 255;
        }
        return table instanceof short[] ? 65535 & ((short[]) table)[index] : ((int[]) table)[index];
    }

    public static Object createHashTable(int expectedSize) {
        // Sizes up to 256 use bytes and sizes up to 65536 use shorts; for example, 512 gives a
        // short[512].
        if (expectedSize >= 2 && expectedSize <= 1073741824 && Integer.highestOneBit(expectedSize) == expectedSize) {
            return expectedSize <= 256 ? new byte[expectedSize] : expectedSize <= 65536 ? new short[expectedSize] : new int[expectedSize];
        }
        throw new IllegalArgumentException(StringConcat.concat(expectedSize, "must be power of 2 between 2^1 and 2^30: "));
    }

    public static void setHashEntry(int index, int indexPlusOne, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) indexPlusOne;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) indexPlusOne;
        } else {
            ((int[]) table)[index] = indexPlusOne;
        }
    }
}
