package scrolling;

import layout.LayoutNode;
import runtime.AnimatableFloat;

/**
 * The scroll state of a paged list: the current page and its offset fraction (position), the
 * page size with spacing, the scroll bounds, the sub-pixel delta not yet applied, the target page,
 * which way it last scrolled, and the last layout and its node.
 */
public final class ScrollState {
    /** A value observers can read. */
    public static final class Cell<T> {
        public T value;

        public Cell(T value) {
            this.value = value;
        }
    }

    /** An int value with a setter. */
    public static final class IntCell {
        public int value;

        public void setIntValue(int value) {
            this.value = value;
        }
    }

    /** The current page and how far the list has moved past it, as a fraction of a page. */
    public static final class Position {
        public final ScrollState state;
        public int index;
        public final AnimatableFloat offsetFraction = new AnimatableFloat(0.0f);

        Position(ScrollState state) {
            this.state = state;
        }
    }

    public final Position position = new Position(this);
    public final int pageCount;
    public int pageSizeWithSpacing;
    public float accumulatedDelta;
    public long minOffset;
    public long maxOffset;
    public float lastConsumed;
    public final IntCell targetIndex = new IntCell();
    public final Cell<Boolean> scrolledForward = new Cell<>(false);
    public final Cell<Boolean> scrolledBackward = new Cell<>(false);
    public final Cell<Object> layoutInfoState = new Cell<>(new LazyListLayoutInfo());
    public final Cell<Object> layoutChanged = new Cell<>(null);
    public final Cell<Object> layoutNodeState = new Cell<>(null);

    public ScrollState(int pageCount, int pageSizeWithSpacing) {
        this.pageCount = pageCount;
        this.pageSizeWithSpacing = pageSizeWithSpacing;
        this.maxOffset = (long) Math.max(pageCount - 1, 0) * pageSizeWithSpacing;
    }

    public int currentIndex() {
        return this.position.index;
    }

    public int itemSizeWithSpacing() {
        return this.pageSizeWithSpacing;
    }

    public int clampIndex(int index) {
        if (this.pageCount <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(index, this.pageCount - 1));
    }

    /** Takes a new layout; the current page follows the layout's current item. */
    public void applyLayout(LazyListLayoutInfo info, boolean afterScroll) {
        this.layoutInfoState.value = info;
        if (info.currentItem != null) {
            this.position.index = info.currentItem.index;
        }
        this.position.offsetFraction.setFloatValue(info.offsetFraction);
    }

    public void attach(LayoutNode node) {
        this.layoutNodeState.value = node;
    }
}
