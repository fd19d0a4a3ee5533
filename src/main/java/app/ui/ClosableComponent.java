package app.ui;

/** What can be closed without a checked exception, as CameraX's ImageProxy is (its AutoCloseable). */
public interface ClosableComponent extends AutoCloseable {
    @Override
    void close();
}
