package app.util;

import collections.CollectionUtils;
import collections.ListExtensions;
import app.functions.UnaryFunction;
import spans.PackedRange;
import spans.RangeEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility methods for searching within indexed collections of [RangeEntry]
 * objects using binary search.
 */
public abstract class RangeSearchUtils {

    /**
     * Zero is rejected as well as negative values.
     */
    public static final void checkPositivePx(int px) {
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    /**
     * Finds the index of the [RangeEntry] whose time range contains the specified [time].
     *
     * The lookup is performed using **binary search**, requiring the provided
     * list to be sorted in ascending order by [RangeEntry.startTime] and
     * [RangeEntry.endTime].
     *
     * A range entry contains the given [time] if: range.startTime <= time < range.endTime.
     *
     * If no matching range is found, the index is computed as `-(insertionPoint + 1)`.
     * This follows the same convention as [java.util.List.binarySearch]:
     *  - Negative numbers indicate that the value was NOT found
     *  - The absolute value minus one represents the insertion index where it would fit
     *
     * @param time   The time to find the matching range for.
     * @param ranges The list of RangeEntry objects, sorted by startTime and endTime.
     *
     * @return The index of the matching RangeEntry, or a negative value if not found.
     */
    public static final int findRangeIndexByTime(int time, List ranges) {
        // An empty list leaves high at -1, so the loop is skipped and -1 is returned, meaning
        // insertion point 0.
        int high = ranges.size() - 1;
        int low = 0;
        int mid;
        while (low <= high) {
            // Addition binds tighter than >>>, so this is (low + high) >>> 1; the unsigned shift
            // keeps the midpoint right even if the sum overflows int.
            mid = low + high >>> 1;
            RangeEntry entry = (RangeEntry) ranges.get(mid);
            int comparison;
            // 1 means the entry lies after time, -1 means it ends at or before time, and 0 means
            // time falls inside it; endTime is exclusive.
            if (entry.startTime > time) {
                comparison = 1;
            } else if (entry.endTime <= time) {
                comparison = -1;
            } else {
                comparison = 0;
            }

            if (comparison < 0) {
                low = mid + 1;
            } else {
                if (comparison <= 0) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        // Example: with ranges [0,10), [10,20), [30,40) and time 25, low ends at 2, so -3 is
        // returned.
        mid = -(low + 1);
        return mid;
    }

    /**
     * Finds the index of the [RangeEntry] whose content position range
     * contains the specified [position].
     *
     * The lookup is performed using **binary search**, requiring the provided
     * list to be sorted in ascending order by [RangeEntry.startPosition] and
     * [RangeEntry.endPosition].
     *
     * A range entry contains the given [position] if:
     *
     *     range.startPosition <= position < range.endPosition
     *
     * If no matching range is found, the returned index follows the same convention
     * as [java.util.List.binarySearch]:
     *  - Negative values indicate that the value was NOT found
     *  - The absolute value minus one represents the insertion point
     *
     * @param position The content position to find the matching range for.
     * @param ranges   The list of RangeEntry objects, sorted by startPosition and endPosition.
     *
     * @return The index of the matching RangeEntry, or a negative value if not found.
     */
    public static final int findRangeIndexByPosition(int position, ArrayList ranges) {
        int high = ranges.size() - 1;
        int low = 0;
        int mid;
        while (low <= high) {
            mid = low + high >>> 1;
            RangeEntry entry = (RangeEntry) ranges.get(mid);
            int comparison;
            // Same ordering and exclusive end as the time search, applied to positions.
            if (entry.startPosition > position) {
                comparison = 1;
            } else if (entry.endPosition <= position) {
                comparison = -1;
            } else {
                comparison = 0;
            }

            if (comparison < 0) {
                low = mid + 1;
            } else {
                if (comparison <= 0) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        // Example: with ranges [5,8) and [8,12) and position 2, low stays 0, so -1 is returned.
        mid = -(low + 1);
        return mid;
    }

    /**
     * Finds the index of the [RangeEntry] whose progress
     * range contains the specified [progress].
     *
     * The lookup is performed using **binary search**, requiring the provided
     * list to be sorted in ascending order by [RangeEntry.startProgress] and
     * [RangeEntry.endProgress].
     *
     * A range entry contains the given [progress] if:
     *
     *     range.startProgress <= progress < range.endProgress
     *
     * Special cases:
     *  - If [progress] is less than or equal to `0f`, the first range (index `0`)
     *    is returned.
     *  - If [progress] is greater than or equal to the endProgress of the **last**
     *    RangeEntry, the last range is returned.
     *
     * If no matching range is found, the index is computed as `-(insertionPoint + 1)`.
     *
     * @param progress The progress value to find the matching range for.
     * @param ranges   The list of RangeEntry objects, sorted by startProgress and endProgress.
     *
     * @return The index of the matching RangeEntry, or a negative value if not found.
     */
    public static final int findRangeIndexByProgress(ArrayList ranges, float progress) {
        // This is checked before the search, so any progress at or below 0 maps to index 0 even
        // when the first range starts later.
        if (progress <= 0.0F) {
            return 0;
        } else if (progress >= ((RangeEntry) ListExtensions.last(ranges)).endProgress) {
            return CollectionUtils.lastIndex(ranges);
        } else {
            int high = ranges.size() - 1;
            int low = 0;
            int mid;
            while (low <= high) {
                mid = low + high >>> 1;
                RangeEntry entry = (RangeEntry) ranges.get(mid);
                int comparison;
                if (entry.startProgress > progress) {
                    comparison = 1;
                } else if (entry.endProgress <= progress) {
                    comparison = -1;
                } else {
                    comparison = 0;
                }

                if (comparison < 0) {
                    low = mid + 1;
                } else {
                    if (comparison <= 0) {
                        return mid;
                    }

                    high = mid - 1;
                }
            }

            mid = -(low + 1); /// -( insertionPoint + 1 )
            return mid;
        }
    }

    /**
     * Iterates over all non-empty RangeEntry instances that intersect the given
     * packed start/end time window and invokes [action] for each one.
     *
     * The iteration begins at the index returned by [findRangeIndexByTime] using
     * the packed [startEndTime] value, and continues until a range starts at or
     * after the end of the window.
     *
     * Only **non-empty** ranges are processed.
     *
     * @param startEndTime Packed 64-bit value containing [startTime] and [endTime].
     * @param action Function executed for each overlapping, non-empty RangeEntry.
     */
    public static final void forEachNonEmptyRangeUntil(
            ArrayList ranges,
            long startEndTime,
            UnaryFunction action
    ) {
        // The window start picks the first index; the loop then walks forward while entries start
        // before the window end.
        int startWindow = PackedRange.startPlaybackSegment(startEndTime);
        int startIndex = RangeSearchUtils.findRangeIndexByTime(startWindow, ranges);
        int index = startIndex < 0 ? -(startIndex + 1) : startIndex;
        int size = ranges.size();

        while (index < size) {
            RangeEntry entry = (RangeEntry) ranges.get(index);
            // The end is exclusive: an entry starting exactly at the window end stops the walk.
            if (entry.startTime >= PackedRange.getEnd(startEndTime)) {
                break;
            }

            // Zero-length entries are skipped but do not stop the walk.
            if (entry.startTime != entry.endTime) {
                action.invoke(entry);
            }

            index++;
        }
    }


}
