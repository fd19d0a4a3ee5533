package hc;

import android.text.Layout;

import java.util.HashMap;
import java.util.Map;

import s1.TextLayoutState;

/**
 * Horizontal cursor positions of a laid-out text, in the primary or secondary direction, taken
 * downstream (the line the offset starts) or upstream (the line it ends), remembered per offset
 * when asked to.
 */
public final class CharPositionCalculator {
    private final TextLayoutState textLayoutState;
    private final Map<Integer, Float> cache = new HashMap<>();

    public CharPositionCalculator(TextLayoutState textLayoutState) {
        this.textLayoutState = textLayoutState;
    }

    public float positionOf(int offset, boolean upstream, boolean cache, boolean primary) {
        // Keyed by offset and the two flags that change the answer.
        int key = offset * 4 + (upstream ? 2 : 0) + (primary ? 1 : 0);
        if (cache) {
            Float cached = this.cache.get(key);
            if (cached != null) {
                return cached;
            }
        }
        float position = compute(offset, upstream, primary);
        if (cache) {
            this.cache.put(key, position);
        }
        return position;
    }

    private float compute(int offset, boolean upstream, boolean primary) {
        Layout layout = textLayoutState.layout;
        int line = layout.getLineForOffset(offset);
        // Upstream, an offset at the start of a line (after the first) is the end of the line
        // before: its position is that line's trailing edge.
        if (upstream && line > 0 && offset == layout.getLineStart(line)) {
            int previous = line - 1;
            return layout.getParagraphDirection(previous) == Layout.DIR_RIGHT_TO_LEFT
                    ? layout.getLineLeft(previous) : layout.getLineRight(previous);
        }
        return primary ? layout.getPrimaryHorizontal(offset) : layout.getSecondaryHorizontal(offset);
    }
}
