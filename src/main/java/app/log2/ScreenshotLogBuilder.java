package app.log2;

import android.graphics.Bitmap;

import collections.CollectionUtils;
import collections.IterableUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import sequences.DelimitedIterable;

import text.DelimitedRanges;
import text.DelimitedRangesIterator;
import text.StringUtils;

/**
 * Mutable builder whose public fields are set directly before calling build. path is used as the
 * long screen name.
 */
public final class ScreenshotLogBuilder {
    public String path;
    public boolean isSensitive;
    public String identifier;
    public boolean isFlagSecure;
    public String orientation;
    public String screenName;
    public long timestamp;
    public Bitmap screenshot;

    public final ScreenshotLog build() {
        String path = this.path;
        ScreenshotLog log = null;
        // build returns null unless path and orientation are set and timestamp is non-zero. Every
        // field below is derived only after this guard passes.
        if ((path != null && this.orientation != null && timestamp != 0L ? this : null) != null) {
            String identifier = this.identifier;
            // A missing identifier defaults to one derived from the timestamp, e.g. timestamp 1700
            // gives "sr_1700.jpeg".
            String id = identifier == null ? String.format("sr_%s.jpeg", Arrays.copyOf(new Object[]{Long.valueOf(timestamp)}, 1)) : identifier;
            String screenName = this.screenName;
            if (screenName == null) {
                String longName = this.path;
                if (longName != null) {
                    // Screen name is the last dot-separated segment of the long name
                    String[] delimiters = {"."};
                    String delimiter = delimiters[0];
                    List parts;
                    // The delimiter here is the fixed "." and is never empty, so the split call
                    // below is the branch that runs.
                    if (delimiter.length() == 0) {
                        DelimitedRanges ranges = StringUtils.rangesDelimitedBy(longName, delimiters, false, 0);
                        DelimitedIterable iterable = new DelimitedIterable(ranges);
                        ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
                        parts = list;
                        Iterator iterator = iterable.iterator();
                        while (true) {
                            DelimitedRangesIterator rangeIterator = (DelimitedRangesIterator) iterator;
                            if (!rangeIterator.hasNext()) {
                                break;
                            }
                            list.add(StringUtils.substring(longName, (IntRange) rangeIterator.next()));
                        }
                    } else {
                        // For a path such as "com.app.ui.MainActivity" the parts end with
                        // "MainActivity", which becomes the screen name.
                        parts = StringUtils.split(0, longName, delimiter, false);
                    }
                    screenName = (String) CollectionUtils.lastOrNull(parts);
                    if (screenName == null) {
                        // "NA" is the fallback screen name when the split yields no last element.
                        screenName = "NA";
                    }
                } else {
                    screenName = "NA";
                }
            }
            Bitmap screenshot = this.screenshot;
            String longName = this.path;
            String longScreenName = longName == null ? "NA" : longName;
            String orientation = this.orientation;
            // orientation was already checked by the guard, so this check only asserts non-null
            // for the constructor.
            Intrinsics.checkNotNull(orientation);
            long timestamp = this.timestamp;
            boolean isFlagSecure = this.isFlagSecure;
            boolean isSensitive = this.isSensitive;
            log = new ScreenshotLog(screenshot, id, screenName, longScreenName, isFlagSecure, orientation, timestamp, isSensitive);
        }
        return log;
    }
}
