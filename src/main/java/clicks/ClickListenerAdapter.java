package clicks;

/**
 * Something known by a name (for logs).
 */
public interface ClickListenerAdapter {
    String getName();
}
