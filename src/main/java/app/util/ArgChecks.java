/*
 * Turns a bit mask into a pipe-joined list of use-case names, and checks list indexes and ranges.
 * A bad index or range throws IndexOutOfBoundsException with a message naming the bad value.
 * badPositionIndex builds the message that both position checks use, and a negative size becomes
 * IllegalArgumentException instead.
 */
package app.util;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ArgChecks {
    public static String flagsToString(int i) {
        ArrayList arrayList = new ArrayList();
        // Names are added in the fixed order 4, 1, 2, not in bit order. For example, mask 5 gives
        // "IMAGE_CAPTURE|PREVIEW", and mask 0 gives an empty string.
        if ((i & 4) != 0) {
            arrayList.add("IMAGE_CAPTURE");
        }
        if ((i & 1) != 0) {
            arrayList.add("PREVIEW");
        }
        if ((i & 2) != 0) {
            arrayList.add("VIDEO_CAPTURE");
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        // The separator goes only between names, never after the last one.
        if (it.hasNext()) {
            while (true) {
                sb.append((CharSequence) it.next());
                if (!it.hasNext()) {
                    break;
                }
                sb.append((CharSequence) "|");
            }
        }
        return sb.toString();
    }

    /**
     * A valid index satisfies 0 <= i < i2. For example, (3, 3) fails with "index (3) must be less
     * than size (3)".
     */
    public static void checkElementIndex(int i, int i2) {
        if (i >= 0 && i < i2) {
            return;
        }
        // When the index is not negative, a negative size is reported ahead of the index.
        if (i >= 0) {
            if (i2 < 0) {
                throw new IllegalArgumentException(com.google.android.gms.internal.measurement.N2_2.x(i2, "negative size: "));
            }
            throw new IndexOutOfBoundsException(ViewUtils.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2)));
        }
        throw new IndexOutOfBoundsException(ViewUtils.format("%s (%s) must not be negative", "index", Integer.valueOf(i)));
    }

    /**
     * Returns a message rather than throwing. A negative index is reported first, even when the
     * size is negative too.
     */
    public static String badPositionIndex(int i, String str, int i2) {
        if (i < 0) {
            return ViewUtils.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 < 0) {
            throw new IllegalArgumentException(com.google.android.gms.internal.measurement.N2_2.x(i2, "negative size: "));
        }
        return ViewUtils.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
    }

    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badPositionIndex(i, "index", i2));
        }
    }

    /**
     * Accepts 0 <= start <= end <= size, so an empty range with start equal to end is valid. The
     * message checks the start first, then the end, then their order. For example, (2, 1, 5)
     * reports end index (1) less than start index (2).
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String badPositionIndex;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i >= 0 && i <= i3) {
                if (i2 >= 0 && i2 <= i3) {
                    badPositionIndex = ViewUtils.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
                } else {
                    badPositionIndex = badPositionIndex(i2, "end index", i3);
                }
            } else {
                badPositionIndex = badPositionIndex(i, "start index", i3);
            }
            throw new IndexOutOfBoundsException(badPositionIndex);
        }
    }
}
