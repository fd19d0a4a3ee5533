package gi;

/**
 * Maps a flow value (shrunk name).
 */
public interface s_2 {
    Object b(Object value);
}
