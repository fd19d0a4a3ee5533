package detector;

/**
 * As used by its caller (anr.AnrReporter.createComponent, ML Kit's detector factory): the
 * options a detector is made with, taken from the component container. Its callers read none of
 * its members yet.
 */
public interface DetectorOptions {
}
