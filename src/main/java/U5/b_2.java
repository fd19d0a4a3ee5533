package U5;

/** Receives one value (shrunk name; app.runner.DispatchTask2 kind: a visual user step). */
public interface b_2 {
    void b(Object value);
}
