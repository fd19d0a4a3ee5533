package i1;

import helpers.Boxed;
import kotlin.jvm.functions.Function2;

/** Project class (not a Compose library class): one of ComposeUiNode's property setters under its shrunk name. */
public final class e_2 implements Function2, Boxed {
    public final Function2 setter;

    public e_2(Function2 setter) {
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
