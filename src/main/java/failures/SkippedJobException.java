package failures;

/** A job that did not run because its conditions were not met. */
public class SkippedJobException extends Exception {
    public SkippedJobException(String message) {
        super(message);
    }
}
