package app.clips.ui2;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import helpers.Boxed;
import kotlin.jvm.functions.Function1;

/**
 * Project class (not a Compose library class): LazyColumn and LazyRow under shrunk names. A null
 * modifier, state, contentPadding, arrangement, alignment or flingBehavior takes Compose's default
 * (its bit in the defaults mask is set); the shrunk callers pass false for a defaulted
 * userScrollEnabled, so false there also takes the default (scrolling enabled). The overscroll
 * effect is always the default one.
 */
public final class LazyLists {
    private LazyLists() {
    }

    private static int defaults(Object modifier, Object state, Object contentPadding, Object arrangement, Object alignment, Object fling,
            boolean userScrollEnabled) {
        return (modifier == null ? 1 : 0) | (state == null ? 2 : 0) | (contentPadding == null ? 4 : 0) | (arrangement == null ? 16 : 0)
                | (alignment == null ? 32 : 0) | (fling == null ? 64 : 0) | (userScrollEnabled ? 0 : 128) | 256;
    }

    public static void column(Object modifier, LazyListState state, Object contentPadding, boolean reverseLayout, Object verticalArrangement,
            Object horizontalAlignment, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, Composer composer,
            int changed) {
        LazyDslKt.LazyColumn((Modifier) Boxed.real(modifier), state, (PaddingValues) Boxed.real(contentPadding), reverseLayout,
                (Arrangement.Vertical) Boxed.real(verticalArrangement), (Alignment.Horizontal) Boxed.real(horizontalAlignment), flingBehavior,
                userScrollEnabled, null, content, composer, changed,
                defaults(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled));
    }

    public static void row(Object modifier, LazyListState state, Object contentPadding, boolean reverseLayout, Object horizontalArrangement,
            Object verticalAlignment, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, Composer composer,
            int changed) {
        LazyDslKt.LazyRow((Modifier) Boxed.real(modifier), state, (PaddingValues) Boxed.real(contentPadding), reverseLayout,
                (Arrangement.Horizontal) Boxed.real(horizontalArrangement), (Alignment.Vertical) Boxed.real(verticalAlignment), flingBehavior,
                userScrollEnabled, null, content, composer, changed,
                defaults(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled));
    }
}
