package U5;

/** Receives one value (app.runner.DispatchTask2 kind: a visual user step). */
public interface ValueReceiver {
    void b(Object value);
}
