package mlcommon;

/**
 * As used by its caller (anr.AnrReporter.createComponent, ML Kit's detector factory): the
 * loader of a detector's model, taken from the component container. Its callers read none of its
 * members yet.
 */
public interface ModelLoader {
}
