package J6;

/**
 * A Google API request (shrunk name); TaggedWorker kind 10 keeps it with its name.
 */
public interface b_2 {
}
