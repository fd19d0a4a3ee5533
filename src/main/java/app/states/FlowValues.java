package app.states;

/** The flow's initial state: empty, replaced by whatever state comes first. */
public final class FlowValues {
    public static final FlowState EMPTY = new FlowState(-1) {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    private FlowValues() {
    }
}
