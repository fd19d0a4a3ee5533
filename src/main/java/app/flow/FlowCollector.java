package app.flow;

/** kotlinx.coroutines.flow.FlowCollector under the name app.clips.ui.ErrorToastHandler implements. */
public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
