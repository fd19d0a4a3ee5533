package e0;

import androidx.compose.foundation.gestures.ScrollScope;

/**
 * A scrollable's scrolling logic (like Compose's ScrollingLogic; from
 * app.chat.sync.LambdaDispatcher kind 23, its scroll-for-overscroll block): h the latest scroll
 * scope, g the latest scroll source (a NestedScrollSource number), horizontal its axis; a(...)
 * scrolls by the delta's part along the axis and returns the consumed part as a packed offset.
 */
public final class ScrollingLogic {
    public ScrollScope h;
    public int g;
    public boolean horizontal;

    public static long a(ScrollingLogic logic, ScrollScope scope, long delta, int source) {
        float axisDelta = logic.horizontal
                ? Float.intBitsToFloat((int) (delta >> 32))
                : Float.intBitsToFloat((int) delta);
        float consumed = scope == null ? 0.0f : scope.scrollBy(axisDelta);
        return logic.horizontal ? androidx.compose.ui.geometry.OffsetKt.Offset(consumed, 0.0f) : androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, consumed);
    }
}
