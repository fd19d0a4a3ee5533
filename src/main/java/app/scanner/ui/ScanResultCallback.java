package app.scanner.ui;

/** The screen that asked for a scan and receives its result. */
public interface ScanResultCallback {
}
