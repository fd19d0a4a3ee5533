package app.flow;

import kotlinx.coroutines.flow.StateFlowKt;

/** Makes the state holders app.bridge.MultiplexHandler keeps (a MutableStateFlow each). */
public final class FlowHelper {
    private FlowHelper() {
    }

    public static StateHolder create(Object initial) {
        return new StateHolder(StateFlowKt.MutableStateFlow(initial));
    }
}
