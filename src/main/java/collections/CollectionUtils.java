package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Collection helpers of the code (Kotlin's listOf, toList, sortedWith ... as Java sees them). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A list of the one element. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /** A list of the array's elements, in order. */
    public static List listOf(Object[] elements) {
        return elements.length == 0 ? Collections.emptyList() : Arrays.asList(elements);
    }

    public static List wrap(Object element) {
        return Collections.singletonList(element);
    }

    /** A new ArrayList of the array's elements. */
    public static ArrayList toArrayList(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** A new list of the iterable's elements. */
    public static List toList(Iterable iterable) {
        if (iterable instanceof Collection) {
            return new ArrayList((Collection) iterable);
        }
        ArrayList list = new ArrayList();
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }

    /** A copy taken now, safe to iterate while the source changes. */
    public static List snapshot(Collection collection) {
        return new ArrayList(collection);
    }

    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The index of the last element, -1 for an empty list. */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    /** A new list of the elements sorted by the comparator (stable). */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        List list = toList(iterable);
        Collections.sort(list, comparator);
        return list;
    }

    /**
     * Kotlin's joinToString as the shrunk code calls it (the defaults mask 24: no limit, "..." as
     * the truncation mark): each element through transform, between prefix and postfix.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }
}
