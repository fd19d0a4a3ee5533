package Uf;

/** A one-argument function (shrunk name; app.runner.MultiFunction). */
public interface a_2 {
    Object apply(Object value);
}
