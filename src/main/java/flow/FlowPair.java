package flow;

/** As used by its caller (app.ixdador.MilaTiaController): values (a FlowCollection) and the function mapping each (an app.functions.UnaryFunction). */
public final class FlowPair {
    public final Object source;
    public final Object transformer;

    public FlowPair(Object source, Object transformer) {
        this.source = source;
        this.transformer = transformer;
    }
}
