package N2;

/**
 * Takes parsed values one by one.
 */
public interface Consumer {
    void accept(Object value);
}
