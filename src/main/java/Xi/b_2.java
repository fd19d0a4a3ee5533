package Xi;

/** A one-argument function (shrunk name; app.runner.MultiFunction, DispatchTask2). */
public interface b_2 {
    Object apply(Object value);
}
