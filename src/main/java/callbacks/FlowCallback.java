package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * A sequence step made from an action (kind 1: Kotlin's Sequence.onEach): runs the action on each
 * item and hands the item on unchanged.
 */
public final class FlowCallback implements Function1 {
    public final int kind;
    public final Function1 action;

    public FlowCallback(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object item) {
        action.invoke(item);
        return item;
    }
}
