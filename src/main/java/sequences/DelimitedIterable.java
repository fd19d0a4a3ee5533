package sequences;

import java.util.Iterator;

import kotlin.ranges.IntRange;
import text.DelimitedRanges;
import text.DelimitedRangesIterator;

/** As used by its caller (app.log2.ScreenshotLogBuilder): the ranges of a DelimitedRanges as an Iterable. */
public final class DelimitedIterable implements Iterable<IntRange> {
    public final DelimitedRanges ranges;

    public DelimitedIterable(DelimitedRanges ranges) {
        this.ranges = ranges;
    }

    @Override
    public Iterator<IntRange> iterator() {
        return new DelimitedRangesIterator(ranges);
    }
}
