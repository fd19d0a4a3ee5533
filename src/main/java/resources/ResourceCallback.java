package resources;

/** Told when a loaded resource is ready or failed. */
public interface ResourceCallback {
    void onResourceReady(Object resource);

    void onLoadFailed(Throwable error);
}
