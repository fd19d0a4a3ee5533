package N2;

/**
 * Takes parsed values one by one (shrunk name).
 */
public interface d_2 {
    void accept(Object value);
}
