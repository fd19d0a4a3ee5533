package loader;

/** A resource load request (its key). */
public class LoadRequest {
    public final Object key;

    public LoadRequest(Object key) {
        this.key = key;
    }
}
