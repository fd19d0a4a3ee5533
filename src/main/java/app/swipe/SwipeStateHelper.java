package app.swipe;

import com.torlarel.app.customView.swipereveal.SwipeRevealLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the swipe state of recycled SwipeRevealLayout rows by item id, so a row shows the state its
 * item had when it is bound again. The row holders read and update these maps directly.
 */
public final class SwipeStateHelper {
    /** Drag state last reported for each item id. */
    public final Map<String, Integer> states = Collections.synchronizedMap(new HashMap<>());
    /** The layout currently bound to each item id. */
    public final Map<String, SwipeRevealLayout> layouts = Collections.synchronizedMap(new HashMap<>());
    /** Item ids whose rows may not be dragged. */
    public final Set<String> lockedIds = Collections.synchronizedSet(new HashSet<>());
    /** When set, opening one row closes every other open row. */
    public volatile boolean openOnlyOne;
    public final Object stateLock = new Object();

    public SwipeStateHelper() {
    }

    /** Closes every bound row except the one of id. */
    public void closeOthers(String id, SwipeRevealLayout except) {
        synchronized (this.stateLock) {
            for (Map.Entry<String, SwipeRevealLayout> entry : this.layouts.entrySet()) {
                if (entry.getValue() != except) {
                    this.states.put(entry.getKey(), 0);
                    entry.getValue().close(true);
                }
            }
        }
    }

    public void lockSwipe(String id, boolean locked) {
        if (locked) {
            this.lockedIds.add(id);
        } else {
            this.lockedIds.remove(id);
        }
        SwipeRevealLayout layout = this.layouts.get(id);
        if (layout != null) {
            layout.setLockDrag(locked);
        }
    }
}
