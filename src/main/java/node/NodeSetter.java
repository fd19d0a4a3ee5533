package node;

import helpers.Boxed;
import kotlin.jvm.functions.Function2;

/**
 * Project class (not a Compose library class): one of ComposeUiNode's property setters
 * (ComposeUiNode.Companion.getSetModifier() ...) under its shrunk name; invoking it sets the
 * property on the node.
 */
public final class NodeSetter implements Function2, Boxed {
    public final Function2 setter;

    public NodeSetter(Function2 setter) {
        this.setter = setter;
    }

    @Override
    public Object invoke(Object node, Object value) {
        return setter.invoke(node, value);
    }

    @Override
    public Object real() {
        return setter;
    }
}
