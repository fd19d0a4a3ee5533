package text;

import java.util.List;

import kotlin.ranges.IntRange;

/**
 * As used by its caller (app.log2.ScreenshotLogBuilder): the ranges of a text between its
 * delimiters, as StringUtils.rangesDelimitedBy finds them, oldest first.
 */
public final class DelimitedRanges {
    public final List<IntRange> ranges;

    public DelimitedRanges(List<IntRange> ranges) {
        this.ranges = ranges;
    }
}
