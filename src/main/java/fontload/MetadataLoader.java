package fontload;

/** Loads the emoji font metadata and reports it to the callback. */
public interface MetadataLoader {
    void load(LoaderCallbackWrapper callback);
}
