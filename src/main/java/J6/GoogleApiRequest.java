package J6;

/**
 * A Google API request; TaggedWorker kind 10 keeps it with its name.
 */
public interface GoogleApiRequest {
}
