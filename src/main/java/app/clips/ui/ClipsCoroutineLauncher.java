package app.clips.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.functions.NullaryFunction;
import kotlin.Unit;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.pager.PagerState;

/**
 * Scrolls the pager to the page after the given one (flags) in the bound scope on every call.
 */
public final class ClipsCoroutineLauncher implements NullaryFunction {
    public final CoroutineScope scope;
    public final PagerState listState;
    public final int flags;

    public ClipsCoroutineLauncher(int i, CoroutineScope boundScope, PagerState listState) {
        this.scope = boundScope;
        this.listState = listState;
        this.flags = i;
    }

    @Override
    public final Object invoke() {
        CoroutineScope boundScope = this.scope;
        PagerState listState = this.listState;
        final int page = this.flags;
        // Moves the pager on to the page after this one.
        BuildersKt.launch(boundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> listState.animateScrollToPage(page + 1, 0.0F, AnimationSpecKt.spring(1.0F, 400.0F, null), continuation));
        return Unit.INSTANCE;
    }
}
