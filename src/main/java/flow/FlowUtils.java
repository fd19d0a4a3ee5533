package flow;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** As used by its caller (app.ixdador.MilaTiaController): a list paired with the function that maps its values. */
public final class FlowUtils {
    private FlowUtils() {
    }

    public static FlowPair pairWith(List values, Function1 selector) {
        return new FlowPair(new FlowCollection(values), (app.functions.UnaryFunction) selector::invoke);
    }
}
