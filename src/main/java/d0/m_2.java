package d0;

/**
 * The open status of a text context menu (shrunk name, from
 * app.chat.sync.LambdaDispatcher kind 20, which opens the menu at a long-press position): a is the
 * packed offset (see P0.c_2) the menu opens at.
 */
public final class m_2 {
    public final long a;

    public m_2(long a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m_2 && ((m_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
