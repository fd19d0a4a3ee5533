package k3;

/**
 * A media container extractor.
 */
public interface Extractor {
    void init(p_2 output);

    void release();
}
