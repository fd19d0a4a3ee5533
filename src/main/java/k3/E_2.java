package k3;

import K2.r_2;

/**
 * One track's output of an extractor (shrunk name): c(format) declares the track's format.
 */
public interface E_2 {
    void c(r_2 format);
}
