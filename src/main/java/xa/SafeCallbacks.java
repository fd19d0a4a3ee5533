package xa;

/**
 * Two no-argument lifecycle callbacks (shrunk name): i() when started, j() when stopped.
 */
public interface SafeCallbacks {
    void i();

    void j();
}
