package scrolling;

import java.util.ArrayList;
import java.util.List;

/**
 * The last layout of a paged list: page size and spacing, the visible items and those laid out
 * before and after them, the first visible item's offset, the current page and its offset
 * fraction, the viewport bounds, and whether a remeasure is pending.
 */
public final class LazyListLayoutInfo {
    public int pageSize;
    public int pageSpacing;
    public boolean remeasureNeeded;
    public List<LazyListItemInfo> visibleItems = new ArrayList<>();
    public List<LazyListItemInfo> beforeItems = new ArrayList<>();
    public List<LazyListItemInfo> afterItems = new ArrayList<>();
    public LazyListItemInfo firstVisibleItem;
    public int firstVisibleOffset;
    public LazyListItemInfo currentItem;
    public float offsetFraction;
    public int viewportStart;
    public int viewportEnd;
    public boolean scrolledForward;
}
