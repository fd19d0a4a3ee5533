package app.flow;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A state value that can be read, watched and updated atomically: a thin holder over a kotlinx
 * MutableStateFlow (app.bridge.MultiplexHandler's loading-flow state).
 */
public final class StateHolder {
    public final MutableStateFlow<Object> flow;

    public StateHolder(MutableStateFlow<Object> flow) {
        this.flow = flow;
    }

    public Object getValue() {
        return flow.getValue();
    }

    public boolean compareAndSet(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }
}
