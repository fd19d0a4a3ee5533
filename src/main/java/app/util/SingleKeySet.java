/*
 * Set view holding exactly one key. Membership tests go to the map, while iteration and array
 * copying go to the one-slot list. Both are supplied through the constructor.
 */
package app.util;

import java.util.Iterator;

/** A set containing a single element. */
    public final class SingleKeySet extends ImmutableCollectionBase {
        public final transient SingletonImmutableMap map;
        public final transient SingleSlotList list;

        public SingleKeySet(SingletonImmutableMap map, SingleSlotList list) {
            this.map = map;
            this.list = list;
        }

        @Override
        public int copyIntoArray(int offset, Object[] dst) {
            return list.copyIntoArray(offset, dst);
        }

        @Override
        public boolean contains(Object target) {
            // Membership means the map returns a non-null value for target; a key mapped to null
            // would count as absent.
            return map.get(target) != null;
        }

        @Override
        public Iterator iterator() {
            return list.listIterator(0);
        }

        @Override
        public int size() {
            // Fixed at one, whatever the backing objects hold.
            return 1;
        }
    }
