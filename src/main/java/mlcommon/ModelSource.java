package mlcommon;

/**
 * As used by its caller (anr.AnrReporter.createComponent, ML Kit's detector factory): where a
 * detector's model comes from, taken from the component container. Its callers read none of its
 * members yet.
 */
public interface ModelSource {
}
