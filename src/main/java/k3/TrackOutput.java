package k3;

import K2.TrackFormat;

/**
 * One track's output of an extractor: c(format) declares the track's format.
 */
public interface TrackOutput {
    void c(TrackFormat format);
}
