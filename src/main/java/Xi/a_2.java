package Xi;

/**
 * A one-argument function (shrunk name; app.runner.MultiFunction, DispatchTask2). apply_2 is the
 * second function of a class that already has an apply of another interface (DispatchTask2: its
 * screenshot pipeline steps); by default it is apply.
 */
public interface a_2 {
    Object apply(Object value);

    default Object apply_2(Object value) {
        return apply(value);
    }
}
