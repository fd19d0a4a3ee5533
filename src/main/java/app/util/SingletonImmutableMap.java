/*
 * Read-only Map holding exactly one key-value pair, with the key in entries[0] and the value in
 * entries[1]. The kind field picks between two parallel code paths that differ in which view
 * classes back the entry, key and value collections. Lookups compare directly against entries[0],
 * while equality, hashing and toString go through the entry set view. Views are built on first
 * request and cached in transient fields, and every method that would change the map throws or
 * delegates to default Map logic.
 */
package app.util;

import j$.util.Map$_CC;
import j$.util.Objects;

import app.clips.ui2.ImmutableEntryList;
import app.clips.ui2.ImmutableMapEntrySet;
import app.clips.ui2.SingleElementList;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class SingletonImmutableMap implements Map, Serializable, j$.util.Map {
    /**
     * Lazily built views. Each field holds whichever view class the current kind creates, so the
     * casts in the methods below rely on kind staying fixed, which its final modifier guarantees.
     * Being transient, the views are not serialized and are rebuilt on demand.
     */
    public transient AbstractCollection entrySetCache;
    public transient AbstractCollection keySetCache;
    public transient AbstractCollection valuesCache;
    // Selects which of the two merged implementations runs.
    public final int kind;
    public final transient Object[] entries;

    /**
     * The array reference is stored as given, so later writes to it show through get and every
     * view.
     */
    public SingletonImmutableMap(int i, Object[] objArr) {
        this.kind = i;
        this.entries = objArr;
    }

    /**
     * Both kinds reject the call, as put, putAll and remove(key) also do.
     */
    @Override // java.util.Map
    public final void clear() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Like computeIfAbsent, computeIfPresent, forEach, merge, putIfAbsent, remove(key, value),
     * both replace methods and replaceAll, this hands the call to the default Map algorithm over
     * this map. That algorithm works through get, put and remove, so any call that would change
     * the map ends in an UnsupportedOperationException.
     */
    @Override // java.util.Map, j$.util.Map
    public final Object compute(Object obj, BiFunction biFunction) {
        int i = this.kind;
        return Map$_CC.$default$compute(this, obj, biFunction);
    }

    @Override // java.util.Map, j$.util.Map
    public final Object computeIfAbsent(Object obj, Function function) {
        int i = this.kind;
        return Map$_CC.$default$computeIfAbsent(this, obj, function);
    }

    @Override // java.util.Map, j$.util.Map
    public final Object computeIfPresent(Object obj, BiFunction biFunction) {
        int i = this.kind;
        return Map$_CC.$default$computeIfPresent(this, obj, biFunction);
    }

    /**
     * Returns true only when get returns non-null. Because a matched value is null-checked, this
     * means the key equals entries[0]. A null key gives false.
     */
    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        switch (this.kind) {
            case 0:
                return get(obj) != null;
            default:
                return get(obj) != null;
        }
    }

    /**
     * Uses the values view over index 1 and shares its cache field with values(), so whichever
     * method runs first builds it.
     */
    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        switch (this.kind) {
            case 0:
                SingletonImmutableList singletonImmutableList = (SingletonImmutableList) this.valuesCache;
                if (singletonImmutableList == null) {
                    singletonImmutableList = new SingletonImmutableList(1, this.entries);
                    this.valuesCache = singletonImmutableList;
                }
                return singletonImmutableList.contains(obj);
            default:
                SingleElementList singleElementList = (SingleElementList) this.valuesCache;
                if (singleElementList == null) {
                    singleElementList = new SingleElementList(1, this.entries);
                    this.valuesCache = singleElementList;
                }
                return singleElementList.contains(obj);
        }
    }

    /**
     * The entry set is built once per map and receives both this map and the backing array.
     * equals, hashCode and toString all reuse it.
     */
    @Override // java.util.Map
    public final Set entrySet() {
        switch (this.kind) {
            case 0:
                ImmutableEntrySet immutableEntrySet = (ImmutableEntrySet) this.entrySetCache;
                if (immutableEntrySet == null) {
                    immutableEntrySet = new ImmutableEntrySet(this, this.entries);
                    this.entrySetCache = immutableEntrySet;
                }
                return immutableEntrySet;
            default:
                ImmutableMapEntrySet immutableMapEntrySet = (ImmutableMapEntrySet) this.entrySetCache;
                if (immutableMapEntrySet == null) {
                    immutableMapEntrySet = new ImmutableMapEntrySet(this, this.entries);
                    this.entrySetCache = immutableMapEntrySet;
                }
                return immutableMapEntrySet;
        }
    }

    /**
     * Any Map whose entry set compares equal counts as equal, whatever its class, so equality
     * doesn't depend on kind.
     */
    @Override // java.util.Map
    public final boolean equals(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0:
                if (this == obj) {
                    z = true;
                    break;
                } else {
                    if (obj instanceof Map) {
                        Map map = (Map) obj;
                        z = entrySet().equals(map.entrySet());
                        break;
                    }
                    z = false;
                    break;
                }
            default:
                if (this == obj) {
                    z = true;
                    break;
                } else {
                    if (obj instanceof Map) {
                        Map map2 = (Map) obj;
                        z = entrySet().equals(map2.entrySet());
                        break;
                    }
                    z = false;
                    break;
                }
        }
        return z;
    }

    @Override // java.util.Map, j$.util.Map
    public final void forEach(BiConsumer biConsumer) {
        int i = this.kind;
        Map$_CC.$default$forEach(this, biConsumer);
    }

    /**
     * Example with entries {"a", 1}: get("a") returns 1, get("b") returns null, and get(null)
     * returns null without reading the array. A null stored key, or a null value under a matching
     * key, raises NullPointerException from requireNonNull or getClass.
     */
    @Override // java.util.Map
    public final Object get(Object obj) {
        Object obj2;
        switch (this.kind) {
            case 0:
                if (obj == null) {
                    obj2 = null;
                } else {
                    Object[] objArr = this.entries;
                    Object obj3 = objArr[0];
                    Objects.requireNonNull(obj3);
                    if (obj3.equals(obj)) {
                        obj2 = objArr[1];
                        Objects.requireNonNull(obj2);
                    } else {
                        obj2 = null;
                    }
                }
                return obj2 == null ? obj2 : obj2;
            default:
                if (obj == null) {
                    obj2 = null;
                } else {
                    Object[] objArr2 = this.entries;
                    Object obj4 = objArr2[0];
                    obj4.getClass();
                    if (obj4.equals(obj)) {
                        obj2 = objArr2[1];
                        obj2.getClass();
                    } else {
                        obj2 = null;
                    }
                }
                return obj2 == null ? obj2 : obj2;
        }
    }

    /**
     * The default is returned only when get yields null, meaning the key is absent or is null.
     */
    @Override // java.util.Map, j$.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Object obj3 = get(obj);
                return obj3 != null ? obj3 : obj2;
            default:
                Object obj4 = get(obj);
                return obj4 != null ? obj4 : obj2;
        }
    }

    /**
     * Kind 0 hands the entry set to SetHashing.computeHash. The other kind adds up each entry's
     * hashCode, counting null as 0, with int overflow wrapping. With a single entry, the result
     * equals that entry's hashCode.
     */
    @Override // java.util.Map
    public final int hashCode() {
        int hashCodeInt;
        switch (this.kind) {
            case 0:
                ImmutableEntrySet immutableEntrySet = (ImmutableEntrySet) this.entrySetCache;
                if (immutableEntrySet == null) {
                    immutableEntrySet = new ImmutableEntrySet(this, this.entries);
                    this.entrySetCache = immutableEntrySet;
                }
                hashCodeInt = SetHashing.computeHash(immutableEntrySet);
                break;
            default:
                ImmutableMapEntrySet immutableMapEntrySet = (ImmutableMapEntrySet) this.entrySetCache;
                if (immutableMapEntrySet == null) {
                    immutableMapEntrySet = new ImmutableMapEntrySet(this, this.entries);
                    this.entrySetCache = immutableMapEntrySet;
                }
                int i = 0;
                Iterator it = immutableMapEntrySet.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    i += next != null ? next.hashCode() : 0;
                }
                return i;
        }
        return hashCodeInt;
    }

    /**
     * Always false, and size always returns 1, matching the single stored pair.
     */
    @Override // java.util.Map
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    /**
     * The key view wraps a list over index 0 of the array together with this map, and is cached
     * after the first call.
     */
    @Override // java.util.Map
    public final Set keySet() {
        switch (this.kind) {
            case 0:
                SingletonImmutableSet singletonImmutableSet = (SingletonImmutableSet) this.keySetCache;
                if (singletonImmutableSet == null) {
                    singletonImmutableSet = new SingletonImmutableSet(this, new SingletonImmutableList(0, this.entries));
                    this.keySetCache = singletonImmutableSet;
                }
                return singletonImmutableSet;
            default:
                ImmutableEntryList immutableEntryList = (ImmutableEntryList) this.keySetCache;
                if (immutableEntryList == null) {
                    immutableEntryList = new ImmutableEntryList(this, new SingleElementList(0, this.entries));
                    this.keySetCache = immutableEntryList;
                }
                return immutableEntryList;
        }
    }

    @Override // java.util.Map, j$.util.Map
    public final Object merge(Object obj, Object obj2, BiFunction biFunction) {
        int i = this.kind;
        return Map$_CC.$default$merge(this, obj, obj2, biFunction);
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map, j$.util.Map
    public final Object putIfAbsent(Object obj, Object obj2) {
        int i = this.kind;
        return Map$_CC.$default$putIfAbsent(this, obj, obj2);
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map, j$.util.Map
    public final boolean remove(Object obj, Object obj2) {
        int i = this.kind;
        return Map$_CC.$default$remove(this, obj, obj2);
    }

    @Override // java.util.Map, j$.util.Map
    public final Object replace(Object obj, Object obj2) {
        int i = this.kind;
        return Map$_CC.$default$replace(this, obj, obj2);
    }

    @Override // java.util.Map, j$.util.Map
    public final void replaceAll(BiFunction biFunction) {
        int i = this.kind;
        Map$_CC.$default$replaceAll(this, biFunction);
    }

    @Override // java.util.Map
    public final int size() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    @Override // java.util.Map, j$.util.Map
    public final boolean replace(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        return Map$_CC.$default$replace(this, obj, obj2, obj3);
    }

    /**
     * The initial capacity works out to min(8, 2^30) = 8 characters. The comma branch is skipped
     * for the first entry, so with one pair the output has the form {key=value}.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                boolean z = true;
                StringBuilder sb = new StringBuilder((int) Math.min(1 * 8, 1073741824L));
                sb.append('{');
                Iterator it = ((ImmutableEntrySet) entrySet()).iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (!z) {
                        sb.append(", ");
                    }
                    z = false;
                    sb.append(entry.getKey());
                    sb.append('=');
                    sb.append(entry.getValue());
                }
                sb.append('}');
                return sb.toString();
            default:
                boolean z2 = true;
                StringBuilder sb2 = new StringBuilder((int) Math.min(1 * 8, 1073741824L));
                sb2.append('{');
                Iterator it2 = ((ImmutableMapEntrySet) entrySet()).iterator();
                while (it2.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it2.next();
                    if (!z2) {
                        sb2.append(", ");
                    }
                    z2 = false;
                    sb2.append(entry2.getKey());
                    sb2.append('=');
                    sb2.append(entry2.getValue());
                }
                sb2.append('}');
                return sb2.toString();
        }
    }

    /**
     * The values view reads index 1 of the array and is cached in the same field containsValue
     * uses.
     */
    @Override // java.util.Map
    public final Collection values() {
        switch (this.kind) {
            case 0:
                SingletonImmutableList singletonImmutableList = (SingletonImmutableList) this.valuesCache;
                if (singletonImmutableList == null) {
                    singletonImmutableList = new SingletonImmutableList(1, this.entries);
                    this.valuesCache = singletonImmutableList;
                }
                return singletonImmutableList;
            default:
                SingleElementList singleElementList = (SingleElementList) this.valuesCache;
                if (singleElementList == null) {
                    singleElementList = new SingleElementList(1, this.entries);
                    this.valuesCache = singleElementList;
                }
                return singleElementList;
        }
    }
}
