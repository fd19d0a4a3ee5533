package scroll;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list while the finger rests near its edge: running while active, state the ramping
 * scroller's timing, and the list it scrolls.
 */
public class FlingScroller {
    public boolean running;
    public boolean needsStart;
    public boolean needsCancel;
    public Object state;
    public final View view;
    public final ListView recyclerView;

    public FlingScroller(ListView list) {
        this.view = list;
        this.recyclerView = list;
    }

    /** Whether the list can scroll further in the direction being scrolled. */
    public boolean canScroll() {
        return recyclerView.canScrollList(1) || recyclerView.canScrollList(-1);
    }
}
