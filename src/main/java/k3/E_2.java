package k3;

import K2.TrackFormat;

/**
 * One track's output of an extractor (shrunk name): c(format) declares the track's format.
 */
public interface E_2 {
    void c(TrackFormat format);
}
