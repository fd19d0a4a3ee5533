/*
 * Turns integer type codes into the ViewFilter list held in the static filters field, which each
 * call to buildFilters replaces. The codes are gathered into an insertion-ordered set, so a
 * duplicate counts once, and a call with no codes or only zeros resets filters to the empty list.
 * Codes 1, 2 and 3 become REQUIRE_FLAG_2, REQUIRE_FLAG_1 and REQUIRE_FLAG_4 by way of the
 * intermediate values 3, 4 and 5, while other codes add nothing.
 */
package screenshot;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

public final class FilterFactory {

    public static final FilterFactory INSTANCE = new FilterFactory();

    /**
     * Holds the result of the last buildFilters call, either a list of ViewFilter or EmptyList, so
     * it is typed as Object.
     */
    public static Object filters = EmptyList.INSTANCE;

    public final void buildFilters(int... types) {
        // A null array throws here before filters is touched, so the previous list stays in place.
        Intrinsics.checkNotNullParameter(types, "types");
        int length = types.length;
        Set typeSet;
        if (length == 0) {
            typeSet = EmptySet.INSTANCE;
        } else if (length != 1) {
            // The first-seen order that LinkedHashSet keeps becomes the order of the resulting
            // filters.
            typeSet = new LinkedHashSet<>(MapsKt.mapCapacity(types.length));
            for (int type : types) {
                typeSet.add(type);
            }
        } else {
            typeSet = Collections.singleton(types[0]);
            Intrinsics.checkNotNullExpressionValue(typeSet, "singleton(...)");
        }

        boolean isCollection = typeSet instanceof Collection;

        // The types are only used when at least one of them is non-zero
        if (!isCollection || !typeSet.isEmpty()) {
            Iterator it = typeSet.iterator();
            // Stops at the first non-zero code and keeps typeSet; running off the end means every
            // code was zero.
            do {
                if (!it.hasNext()) {
                    typeSet = null;
                    break;
                }
            } while (((Number) it.next()).intValue() == 0);
        } else {
            // An empty set, or one that holds only zeros, also leaves typeSet null, so filters
            // falls back to the empty list.
            typeSet = null;
        }

        Object result = null;
        if (typeSet != null) {
            ArrayList<Integer> mappedTypes = new ArrayList<>();
            Iterator it2 = typeSet.iterator();
            while (it2.hasNext()) {
                int type = ((Number) it2.next()).intValue();

                if (type != 0) {
                    Integer mapped;
                    // Any other non-zero code, such as 7, maps to null and is dropped.
                    if (type == 1) {
                        mapped = 3;
                    } else if (type == 2) {
                        mapped = 4;
                    } else if (type != 3) {
                        mapped = null;
                    } else {
                        mapped = 5;
                    }
                    if (mapped != null) {
                        mappedTypes.add(mapped);
                    }
                }

            }
            ArrayList<ViewFilter> filterList = new ArrayList<>();
            Iterator<Integer> it3 = mappedTypes.iterator();
            while (it3.hasNext()) {
                int mapped = it3.next().intValue();

                ViewFilter screenshotFilter = null;

                if (mapped == 2) {
                    screenshotFilter = ViewFilter.PRIVATE_VIEW;
                } else if (mapped != 3) {
                    if (mapped == 4) {
                        screenshotFilter = ViewFilter.REQUIRE_FLAG_1;
                    } else if (mapped == 5) {
                        screenshotFilter = ViewFilter.REQUIRE_FLAG_4;
                    }
                } else {
                    screenshotFilter = ViewFilter.REQUIRE_FLAG_2;
                }

                if (screenshotFilter != null) {
                    filterList.add(screenshotFilter);
                }
            }
            // Example: buildFilters(2, 0, 2, 7) gives the set {2, 0, 7}, the intermediate list [4]
            // and filters [REQUIRE_FLAG_1]; buildFilters(7) gives an empty ArrayList rather than
            // EmptyList.
            result = filterList;
        }

        filters = result == null ? EmptyList.INSTANCE : result;
    }
}
