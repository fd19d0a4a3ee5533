package app.runner;

/** An error handed to the reporter with only the message of the failure it stands for. */
public class ReportedException extends Exception {
    public ReportedException(String message) {
        super(message);
    }
}
