package i1;

import helpers.Boxed;
import kotlin.jvm.functions.Function0;

/** Project class (not a Compose library class): ComposeUiNode.Companion.getConstructor() (the layout-node factory) under its shrunk name. */
public final class k_2 implements Function0, Boxed {
    public final Function0 constructor;

    /** The factory of a depth-sorted set's original-depth map (an empty LinkedHashMap each call). */
    public static final k_2 c = new k_2(java.util.LinkedHashMap::new);

    public k_2(Function0 constructor) {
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
