package gi;

/**
 * Maps a flow value (shrunk name).
 */
public interface ValueMapper {
    Object b(Object value);
}
