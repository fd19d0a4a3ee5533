/*
 * Computes text-selection endpoints from a Segment and its layout. buildRangePair derives whether
 * the selection is crossed and asks findBound for both ends; findBound picks one 32-bit half of a
 * packed boundary from the Projector. resolveRange chooses a handle's endpoint by comparing the
 * line and word boundary with the segment's previous offset, and relocate rebuilds an endpoint at
 * a new offset.
 */
package app.util;

import app.dispatch.Dispatcher;
import app.handles.WrapperHolder;
import app.lazy.Lazy;
import app.lazy.LazyMode;
import app.selection.CrossState;
import app.selection.Endpoint;
import app.selection.LazyEnd;
import app.selection.LazyStart;
import app.selection.Projector;
import app.selection.RangePair;
import app.text.ResolvedDirection;
import app.textinfo.Segment;
import app.textlayout.Constants;
import app.textlayout.Index;

public abstract class ViewportRangeUtils {
    public static Dispatcher dispatcher;

    public static final RangePair buildRangePair(WrapperHolder wrapperHolder, Projector projector) {
        boolean crossed;
        if (wrapperHolder.getCrossState() == CrossState.CROSSED) {
            crossed = true;
        } else {
            crossed = false;
        }
        Segment segment = (Segment) wrapperHolder.info;
        return new RangePair(findBound(segment, crossed, true, projector), findBound(segment, crossed, false, projector), crossed);
    }

    /**
     * The handle offset is startOffset for a start handle and endOffset otherwise. Both lazies use
     * LazyMode.NONE and are evaluated only on paths that read them. An endpoint whose id is not 1
     * always takes the fallback; with id 1, the endpoint comes back unchanged when the handle
     * offset equals previousOffset, and the fallback is used when the line for previousOffset
     * differs from lineLazy's value.
     */
    public static final Endpoint resolveRange(WrapperHolder wrapperHolder, Segment segment, Endpoint endpoint) {
        boolean z = wrapperHolder.isStartHandle;
        int i2 = segment.endOffset;
        int i3 = segment.startOffset;
        int i4 = z ? i3 : i2;
        LazyMode lazyMode = LazyMode.NONE;
        Lazy lineLazy = LazyFactory.create(lazyMode, new LazyStart(segment, i4));
        Lazy fallbackLazy = LazyFactory.create(lazyMode, new LazyEnd(segment, i4, z ? i2 : i3, wrapperHolder, lineLazy));
        if (1L != endpoint.id) {
            endpoint = (Endpoint) fallbackLazy.getValue();
        } else {
            int i5 = segment.previousOffset;
            if (i4 != i5) {
                Index index = (Index) segment.layout;
                int line = index.lineForOffset(i5);
                if (((Number) lineLazy.getValue()).intValue() != line) {
                    endpoint = (Endpoint) fallbackLazy.getValue();
                } else {
                    int i6 = endpoint.offset;
                    long k = index.wordBoundary(i6);
                    // Reads as i5 == -1 || (i4 != i5 && ((z XOR crossed) ? i4 < i5 : i4 > i5)),
                    // where crossed means startOffset > endOffset. For a start handle with
                    // startOffset 3, endOffset 8 and previousOffset 5, the XOR is true and 3 < 5
                    // holds.
                    if (i5 == -1 || i4 != i5 && (z ^ (i3 < i2 ? CrossState.NOT_CROSSED
                            : i3 > i2 ? CrossState.CROSSED : CrossState.COLLAPSED) == CrossState.CROSSED ? i4 < i5 : i4 > i5)) {
                        int defaultValue = Constants.DEFAULT_VALUE;
                        // The anchor moves to the handle offset only when the endpoint's offset
                        // sits on neither half of the packed word boundary; otherwise the fallback
                        // is used.
                        if (i6 != (int) (k >> 32) && i6 != (int) (4294967295L & k)) {
                            endpoint = segment.anchorAt(i4);
                        } else {
                            endpoint = (Endpoint) fallbackLazy.getValue();
                        }
                    } else {
                        endpoint = segment.anchorAt(i4);
                    }
                }
            }
        }
        return endpoint;
    }

    public static final Endpoint findBound(Segment segment, boolean z, boolean z2, Projector projector) {
        long range = projector.boundaryOf(segment, z2 ? segment.startOffset : segment.endOffset);
        long l;
        // The XOR of crossed and start side chooses the half: uncrossed start and crossed end read
        // the high 32 bits, the other two cases the low 32. For (5L << 32) | 9 the high half is 5
        // and the low half is 9.
        if (z ^ z2) {
            int defaultValue = Constants.DEFAULT_VALUE;
            l = range >> 32;
        } else {
            int defaultValue = Constants.DEFAULT_VALUE;
            l = 4294967295L & range;
        }
        return segment.anchorAt((int) l);
    }

    /**
     * Keeps the endpoint's id and takes the direction the layout reports at the new offset.
     */
    public static final Endpoint relocate(Endpoint endpoint, Segment segment, int i) {
        ResolvedDirection direction = ((Index) segment.layout).directionAt(i);
        long id = endpoint.id;
        return new Endpoint(direction, i, id);
    }
}
