package listeners;

/**
 * Makes the empty list and map a store fills.
 */
public interface ClickListenerAdapter {
    Object createList();

    Object createMap();
}
