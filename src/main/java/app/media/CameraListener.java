package app.media;

/**
 * Told when one of a composite media source's items changes.
 */
public interface CameraListener {
    void onItemChanged(SourceItem sourceItem);
}
