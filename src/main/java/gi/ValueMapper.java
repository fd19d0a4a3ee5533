package gi;

/**
 * Maps a flow value.
 */
public interface ValueMapper {
    Object b(Object value);
}
