package apmmodel;

/** A stored execution trace, by name. */
public class ExecutionTrace {
    public final String name;

    public ExecutionTrace(String name) {
        this.name = name;
    }
}
