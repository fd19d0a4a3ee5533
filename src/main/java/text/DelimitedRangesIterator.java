package text;

import java.util.Iterator;

import kotlin.ranges.IntRange;

/** As used by its caller (app.log2.ScreenshotLogBuilder): walks the ranges of a DelimitedRanges. */
public final class DelimitedRangesIterator implements Iterator<IntRange> {
    public final Iterator<IntRange> ranges;

    public DelimitedRangesIterator(DelimitedRanges ranges) {
        this.ranges = ranges.ranges.iterator();
    }

    @Override
    public boolean hasNext() {
        return ranges.hasNext();
    }

    @Override
    public IntRange next() {
        return ranges.next();
    }
}
