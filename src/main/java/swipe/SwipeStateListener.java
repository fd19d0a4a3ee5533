package swipe;

/** Told when a swipe-reveal row's drag state changes (0 closed, 1 closing, 2 open, 3 opening, 4 dragging). */
public interface SwipeStateListener {
    void updateSwipeState(int state);
}
