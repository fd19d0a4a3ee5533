package node;

import helpers.Boxed;
import kotlin.jvm.functions.Function0;

/**
 * Project class (not a Compose library class): ComposeUiNode.Companion.getConstructor() (the
 * factory of layout nodes) under its shrunk name.
 */
public final class NodeConstructor implements Function0, Boxed {
    public final Function0 constructor;

    public NodeConstructor(Function0 constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object invoke() {
        return constructor.invoke();
    }

    @Override
    public Object real() {
        return constructor;
    }
}
