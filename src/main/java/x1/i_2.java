package x1;

/**
 * An edit to apply to an editing buffer (shrunk name).
 */
public interface i_2 {
    void a(E3.EditingBuffer buffer);
}
