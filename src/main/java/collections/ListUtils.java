package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List helpers of the SDK. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new list holding the elements of the iterable, in order. */
    public static List toList(Iterable iterable) {
        ArrayList list = new ArrayList();
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }

    /** Adds every element of the iterable to the collection; true if the collection changed. */
    public static boolean addAll(Collection collection, Iterable elements) {
        if (elements instanceof Collection) {
            return collection.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object element : elements) {
            changed |= collection.add(element);
        }
        return changed;
    }

    /** Removes and returns the first element; throws NoSuchElementException on an empty list. */
    public static Object removeFirst(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.remove(0);
    }
}
