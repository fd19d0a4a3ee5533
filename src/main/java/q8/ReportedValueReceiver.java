package q8;

/** Receives one reported value (app.runner.MultiFunction). */
public interface ReportedValueReceiver {
    void report(Object value);
}
