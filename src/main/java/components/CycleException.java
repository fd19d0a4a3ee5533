package components;

import com.google.firebase.components.DependencyException;

/** Components that depend on each other in a cycle (Firebase components' DependencyException); kind tells which check found it. */
public class CycleException extends DependencyException {
    public final int kind;

    public CycleException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
