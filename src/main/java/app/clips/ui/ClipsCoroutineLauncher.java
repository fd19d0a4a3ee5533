package app.clips.ui;

import coroutines.RunBlockingHelper;
import dispatch.BoundScope;
import app.functions.NullaryFunction;
import kotlin.Unit;
import lists.ListState;

/**
 * Starts a data load for the list state in the bound scope on every call; the flags go to the
 * coroutine unchanged.
 */
public final class ClipsCoroutineLauncher implements NullaryFunction {
    public final BoundScope scope;
    public final ListState listState;
    public final int flags;

    public ClipsCoroutineLauncher(int i, BoundScope boundScope, ListState listState) {
        this.scope = boundScope;
        this.listState = listState;
        this.flags = i;
    }

    @Override
    public final Object invoke() {
        BoundScope boundScope = this.scope;
        ListState listState = this.listState;
        RunBlockingHelper.launch(boundScope, null, null, new DataLoadCoroutine(listState, this.flags, null), 3);
        return Unit.INSTANCE;
    }
}
