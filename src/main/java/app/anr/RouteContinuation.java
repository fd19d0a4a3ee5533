package app.anr;

/** (Shrunk name kept.) Dead-key state of a text field: the accent of a dead key waiting for the next character, or null. */
public final class RouteContinuation {
    public Integer pendingDeadChar;
}
