/*
 * Implements a map that keeps entries in three parallel arrays (hashes, keys, values), filled in
 * slot order, plus a bucket table that holds 1-based entry indices so that 0 can mark an empty
 * bucket. Each hashes slot packs the key's hash bits above the mask together with the 1-based
 * index of the next entry in the same chain, so lookup, insert, remove and resize all walk chains
 * through that array. The arrays are allocated lazily by the first put. When a chain reaches nine
 * entries, the whole content moves into a LinkedHashMap stored in table, and lookups and updates
 * forward to it from then on. modCount packs the table's bit count with a change counter, so
 * mutations add 32.
 */
package app.util;

import app.collections.CollectionView;

import j$.util.Objects;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CompactHashMap extends AbstractMap implements Serializable {
   /**
    * Sentinel that removeInternal returns when the key is missing, so a missing key can be told
    * apart from a stored null value.
    */
   public static final Object ABSENT = new Object();
   public transient CollectionView valuesView;
   /**
    * Holds null before the first allocation, a byte[], short[] or int[] bucket array of 1-based
    * entry indices, or the LinkedHashMap delegate; getMap and isUninitialized tell these apart.
    */
   public transient Object table;
   /**
    * Per entry, the key's hash bits outside hashMask OR'd with the 1-based index of the next entry
    * in the chain; a link of 0 ends the chain.
    */
   public transient int[] hashes;
   public transient Object[] keys;
   public transient Object[] values;
   /**
    * Number of live slots; slots 0 to entryCount-1 stay filled because removeAt moves the last
    * entry into any hole.
    */
   public transient int entryCount;
   /**
    * Views are created on first request and cached, so later calls return the same object.
    */
   public transient TagClickListener keySetView;
   public transient TagClickListener entrySetView;
   // Holds the expected size until the arrays are allocated; afterwards the low 5 bits
   // store the table's bit count and the remaining bits count modifications.
   public transient int modCount = Math.min(Math.max(12, 1), 1073741823);

   /**
    * Fails fast with a NullPointerException before the first put and after the switch to the
    * delegate map, because the arrays are null then.
    */
   public final int[] getHashes() {
      int[] hashes = this.hashes;
      Objects.requireNonNull(hashes);
      return hashes;
   }

   public final Object[] getKeys() {
      Object[] keys = this.keys;
      Objects.requireNonNull(keys);
      return keys;
   }

   public final Object[] getValues() {
      Object[] values = this.values;
      Objects.requireNonNull(values);
      return values;
   }

   @Override
   public final void clear() {
      if (this.isUninitialized()) {
         return;
      }

      // Adding 32 advances the change count without disturbing the low 5 bits.
      this.modCount += 32;
      Map map = this.getMap();
      if (map != null) {
         // With table set back to null the map counts as uninitialized, so modCount again holds an
         // expected size (at least 3) that the next put uses to size fresh arrays.
         this.modCount = Math.min(Math.max(this.size(), 3), 1073741823);
         map.clear();
         this.table = null;
         this.entryCount = 0;
      } else {
         // In array mode the arrays and bucket table are kept, and only the used prefix and every
         // bucket are zeroed, so the capacity survives the clear.
         Arrays.fill(this.getKeys(), 0, this.entryCount, (Object)null);
         Arrays.fill(this.getValues(), 0, this.entryCount, (Object)null);
         Object tmpTable = this.table;
         Objects.requireNonNull(tmpTable);
         // The bucket array may be byte[], short[] or int[], so each width is zeroed with its own
         // fill.
         if (tmpTable instanceof byte[]) {
            Arrays.fill((byte[])tmpTable, (byte)0x0);
         } else if (tmpTable instanceof short[]) {
            Arrays.fill((short[])tmpTable, (short)0x0);
         } else {
            Arrays.fill((int[])tmpTable, 0x0);
         }

         Arrays.fill(this.getHashes(), 0, this.entryCount, 0x0);
         this.entryCount = 0;
      }
   }

   @Override
   public final boolean containsKey(Object key) {
      Map map = this.getMap();
      if (map != null) {
         return map.containsKey(key);
      } else {
         return this.indexOf(key) != -1;
      }
   }

   @Override
   public final boolean containsValue(Object value) {
      Map map = this.getMap();
      if (map != null) {
         return map.containsValue(value);
      } else {
         // Array mode has no value index, so this is a linear scan over the live slots.
         for (int i = 0; i < this.entryCount; ++i) {
            if (JsonUtils.areEqual(value, this.getValues()[i])) {
               return true;
            }
         }

         return false;
      }
   }

   public final Map getMap() {
      Object table = this.table;
      return table instanceof Map ? (Map)table : null;
   }

   @Override
   public final Set entrySet() {
      TagClickListener view = this.entrySetView;
      if (view == null) {
         view = new TagClickListener(this, 0);
         this.entrySetView = view;
      }
      return view;
   }

   /**
    * Compacts the arrays after the entry at index is removed: the last entry moves into the hole,
    * and the one link that pointed at it (a bucket head or a predecessor's link bits) is
    * redirected to its new 1-based position. mask must be the current hashMask. Example: with size
    * 5 and index 1, slot 4 (link value 5) moves to slot 1, and the link holding 5 becomes 2.
    */
   public final void removeAt(int index, int mask) {
      Object table = this.table;
      Objects.requireNonNull(table);
      int[] hashes = this.getHashes();
      Object[] keys = this.getKeys();
      Object[] values = this.getValues();
      int size = this.size();
      int lastIndex = size - 1;
      if (index < lastIndex) {
         int movedEntry = index + 1;
         Object movedKey = keys[index] = keys[lastIndex];
         values[index] = values[lastIndex];
         keys[lastIndex] = null;
         values[lastIndex] = null;
         hashes[index] = hashes[lastIndex];
         hashes[lastIndex] = 0;
         // The moved key's bucket is recomputed from its hash to find the chain that refers to it.
         int bucket = HashUtils.smearedHash(movedKey) & mask;
         int entry = ContextHelper.getHashEntry(bucket, table);
         if (entry != size) {
            int entryHash;
            // Walks the chain until an entry's link bits equal size, the old 1-based index of the
            // moved entry, leaving entry as that predecessor's 0-based slot.
            while (true) {
               entry--;
               entryHash = hashes[entry];
               int next = entryHash & mask;
               if (next == size) {
                  break;
               }

               entry = next;
            }

            // Only the link bits change; the stored hash prefix stays.
            hashes[entry] = entryHash & ~mask | mask & movedEntry;
            return;
         }

         ContextHelper.setHashEntry(bucket, movedEntry, table);
         return;
      }

      // Removing the last slot needs no relinking; clearing it only drops the references.
      keys[index] = null;
      values[index] = null;
      hashes[index] = 0;
   }

   @Override
   public final Object get(Object key) {
      Map map = this.getMap();
      if (map != null) {
         return map.get(key);
      } else {
         int keyIndex = this.indexOf(key);
         return keyIndex == -1 ? null : this.getValues()[keyIndex];
      }
   }

   public final boolean isUninitialized() {
      return this.table == null;
   }

   public final int hashMask() {
      // Example: low bits of 4 give (1 << 4) - 1 = 15, which means 16 buckets.
      return (1 << (this.modCount & 31)) - 1;
   }

   @Override
   public final boolean isEmpty() {
      return this.size() == 0;
   }

   /**
    * Returns the 0-based slot of key, or -1. Comparing the stored hash prefix first avoids calling
    * areEqual for keys that only share the bucket.
    */
   public final int indexOf(Object key) {
      if (this.isUninitialized()) {
         return -1;
      }

      int hash = HashUtils.smearedHash(key);
      int mask = this.hashMask();
      Object table = this.table;
      Objects.requireNonNull(table);
      int entry = ContextHelper.getHashEntry(hash & mask, table);
      if (entry != 0) {
         int hashPrefixMask = ~mask;
         int hashPrefix = hash & hashPrefixMask;
         do {
            int entryIndex = entry - 1;
            int entryHash = this.getHashes()[entryIndex];
            if ((entryHash & hashPrefixMask) == hashPrefix && JsonUtils.areEqual(key, this.getKeys()[entryIndex])) {
               return entryIndex;
            }

            entry = entryHash & mask;
         } while (entry != 0);
      }

      return -1;
   }

   /**
    * Builds a bucket table of newCapacity buckets, rechains every entry into it and returns the
    * new mask. When targetEntryIndex is non-zero, the entry about to be added at that slot is
    * linked first. Rehashed entries are then pushed in front of it, so it ends at its chain's
    * tail.
    */
   public final int resizeTable(int oldMask, int newCapacity, int targetHash, int targetEntryIndex) {
      int listLength = newCapacity - 1;
      Object newTable = ContextHelper.createHashTable(newCapacity);
      if (targetEntryIndex != 0) {
         ContextHelper.setHashEntry(targetHash & listLength, targetEntryIndex + 1, newTable);
      }

      Object oldTable = this.table;
      Objects.requireNonNull(oldTable);
      int[] hashes = this.getHashes();
      for (int bucket = 0; bucket <= oldMask; bucket++) {
         int oldNext;
         for (int entry = ContextHelper.getHashEntry(bucket, oldTable); entry != 0; entry = oldNext & oldMask) {
            int oldEntryIndex = entry - 1;
            oldNext = hashes[oldEntryIndex];
            // Only the hash bits above the old mask are stored, so the full hash is rebuilt by
            // OR-ing in the old bucket number.
            int hash = ~oldMask & oldNext | bucket;
            int newListIndex = hash & listLength;
            int newNext = ContextHelper.getHashEntry(newListIndex, newTable);
            ContextHelper.setHashEntry(newListIndex, entry, newTable);
            // Each entry is pushed onto the head of its new bucket, keeping its hash bits above
            // the new mask and linking to the previous head.
            hashes[oldEntryIndex] = ~listLength & hash | newNext & listLength;
         }
      }

      this.table = newTable;
      // The low 5 bits become the new bit count, for example newCapacity 64 gives listLength 63
      // and 32 - numberOfLeadingZeros(63) = 6; the change count above them is kept.
      this.modCount = 32 - Integer.numberOfLeadingZeros(listLength) & 31 | this.modCount & -32;
      return listLength;
   }

   @Override
   public final Set keySet() {
      TagClickListener view = this.keySetView;
      if (view == null) {
         view = new TagClickListener(this, 1);
         this.keySetView = view;
      }
      return view;
   }

   public final Object removeInternal(Object key) {
      if (!this.isUninitialized()) {
         int mask = this.hashMask();
         Object table = this.table;
         Objects.requireNonNull(table);
         // findAndRemove gets the current mask, table, hashes and keys and yields the slot of key
         // or -1. On a hit the value is read first, because removeAt overwrites that slot with the
         // last entry.
         int index = ContextHelper.findAndRemove(key, (Object)null, mask, table, this.getHashes(), this.getKeys(), (Object[])null);
         if (index != -1) {
            Object oldValue = this.getValues()[index];
            this.removeAt(index, mask);
            // Decremented only after removeAt, which relies on size() still counting the removed
            // entry to compute the last entry's link value.
            --this.entryCount;
            this.modCount += 32;
            return oldValue;
         }
      }

      return ABSENT;
   }

   @Override
   public final Object put(Object key, Object value) {
      if (this.isUninitialized()) {
         IndexChecks.checkState("Arrays already allocated", this.isUninitialized());
         // Until allocation modCount holds the expected size, 12 by default. Example: 12 gives
         // buckets 13, then highestOneBit 8 rounded up to 16, so 16 buckets, bit count 4 (mask 15)
         // and arrays of length 12.
         int expectedSize = this.modCount;
         int buckets = Math.max(expectedSize + 1, 2);
         int highestOneBit = Integer.highestOneBit(buckets);
         // Rounds up to the next power of two when buckets is not one already; a doubling that
         // overflows is clamped to 2^30.
         if (buckets > (int)(double)highestOneBit) {
            highestOneBit += highestOneBit;
            if (highestOneBit <= 0) {
               highestOneBit = 1073741824;
            }
         }

         int tableSize = Math.max(4, highestOneBit);
         this.table = ContextHelper.createHashTable(tableSize);
         this.modCount = 32 - Integer.numberOfLeadingZeros(tableSize - 1) & 31 | this.modCount & -32;
         this.hashes = new int[expectedSize];
         this.keys = new Object[expectedSize];
         this.values = new Object[expectedSize];
      }

      Map map = this.getMap();
      if (map != null) {
         return map.put(key, value);
      }

      int[] hashes = this.getHashes();
      Object[] keys = this.getKeys();
      Object[] values = this.getValues();
      int newEntryIndex = this.entryCount;
      int newSize = newEntryIndex + 1;
      int hash = HashUtils.smearedHash(key);
      int capacityMask = this.hashMask();
      int bucket = hash & capacityMask;
      Object table = this.table;
      Objects.requireNonNull(table);
      int entry = ContextHelper.getHashEntry(bucket, table);
      // For an empty bucket, the table either grows or the bucket points at the new entry's
      // 1-based index.
      if (entry == 0) {
         // The table grows once the entry count would exceed the mask, for example the 16th entry
         // with mask 15. Tables under 32 buckets quadruple and larger ones double.
         if (newSize > capacityMask) {
            capacityMask = this.resizeTable(capacityMask, (capacityMask + 1) * (capacityMask < 32 ? 4 : 2), hash, newEntryIndex);
         } else {
            Object currentTable = this.table;
            Objects.requireNonNull(currentTable);
            ContextHelper.setHashEntry(bucket, newSize, currentTable);
         }
      } else {
         int hashPrefixMask = ~capacityMask;
         int hashPrefix = hash & hashPrefixMask;
         int chainLength = 0;
         int entryIndex;
         int entryPrefix;
         // Walks the chain looking for the key; a match replaces the value without changing
         // modCount or the entry's slot.
         do {
            entryIndex = entry - 1;
            int entryHash = hashes[entryIndex];
            entryPrefix = entryHash & hashPrefixMask;
            if (entryPrefix == hashPrefix && JsonUtils.areEqual(key, keys[entryIndex])) {
               Object oldValue = values[entryIndex];
               values[entryIndex] = value;
               return oldValue;
            }

            entry = entryHash & capacityMask;
            ++chainLength;
         } while (entry != 0);

         if (chainLength >= 9) {
            // A chain this long switches storage over to a LinkedHashMap
            Map delegate = new LinkedHashMap(this.hashMask() + 1, 1.0F);
            // Entries are copied in slot order 0 to entryCount-1 into a delegate sized to the
            // current bucket count with load factor 1.0.
            int index = this.isEmpty() ? -1 : 0;
            while (index >= 0) {
               delegate.put(this.getKeys()[index], this.getValues()[index]);
               index++;
               if (index >= this.entryCount) {
                  index = -1;
               }
            }

            // From here table holds the delegate and the arrays are dropped, so getMap sends later
            // calls to it.
            this.table = delegate;
            this.hashes = null;
            this.keys = null;
            this.values = null;
            this.modCount += 32;
            return delegate.put(key, value);
         }

         if (newSize > capacityMask) {
            capacityMask = this.resizeTable(capacityMask, (capacityMask + 1) * (capacityMask < 32 ? 4 : 2), hash, newEntryIndex);
         } else {
            // Appends the new entry at the chain's tail by linking it from the last entry walked,
            // keeping that entry's hash prefix.
            hashes[entryIndex] = newSize & capacityMask | entryPrefix;
         }
      }

      int length = this.getHashes().length;
      if (newSize > length) {
         // The parallel arrays grow by about half when full, for example length 12 becomes 1 | (6
         // + 12) = 19, capped at 1073741823.
         int newCapacity = Math.min(1073741823, 1 | Math.max(1, length >>> 1) + length);
         if (newCapacity != length) {
            this.hashes = Arrays.copyOf(this.getHashes(), newCapacity);
            this.keys = Arrays.copyOf(this.getKeys(), newCapacity);
            this.values = Arrays.copyOf(this.getValues(), newCapacity);
         }
      }

      // Stores only the hash bits above the mask with a link of 0, so the new entry ends its
      // chain.
      this.getHashes()[newEntryIndex] = ~capacityMask & hash;
      this.getKeys()[newEntryIndex] = key;
      this.getValues()[newEntryIndex] = value;
      this.entryCount = newSize;
      this.modCount += 32;
      return null;
   }

   @Override
   public final Object remove(Object key) {
      Map map = this.getMap();
      if (map != null) {
         return map.remove(key);
      } else {
         Object removed = this.removeInternal(key);
         // ABSENT becomes null, as Map.remove returns for a missing key.
         return removed == ABSENT ? null : removed;
      }
   }

   @Override
   public final int size() {
      Map map = this.getMap();
      return map != null ? map.size() : this.entryCount;
   }

   @Override
   public final Collection values() {
      CollectionView view = this.valuesView;
      if (view == null) {
         view = new CollectionView(3, this);
         this.valuesView = view;
      }
      return view;
   }
}
