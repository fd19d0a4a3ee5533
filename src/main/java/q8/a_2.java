package q8;

/** Receives one reported value (shrunk name; app.runner.MultiFunction). */
public interface a_2 {
    void report(Object value);
}
