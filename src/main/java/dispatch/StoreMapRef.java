package dispatch;

/**
 * A store map's loader reference: the loader is told the connection status.
 */
public class StoreMapRef {
    /** Loads with a given connection status. */
    public interface Loader {
        void load(Object status);
    }

    public final Loader loader;

    public StoreMapRef(Loader loader) {
        this.loader = loader;
    }
}
