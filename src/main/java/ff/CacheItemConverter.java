package ff;

/**
 * How cached items are carried from one cache to another (kind 2: chats, kept as
 * they are).
 */
public final class CacheItemConverter {
    public final int kind;

    public CacheItemConverter(int kind) {
        this.kind = kind;
    }

    public Object convert(Object item) {
        return item;
    }
}
