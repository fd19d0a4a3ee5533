package app.media;

/** One item of a composite media source, as its CameraListener is told of changes to it. */
public interface SourceItem {
}
