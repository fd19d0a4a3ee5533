package k3;

/**
 * A media container extractor (shrunk name).
 */
public interface n_2 {
    void init(p_2 output);

    void release();
}
