package k3;

import K2.r_2;

/**
 * One track's output of an extractor: c(format) declares the track's format.
 */
public interface TrackOutput {
    void c(r_2 format);
}
