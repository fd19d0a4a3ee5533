package storage;

/**
 * The default storage session factory: each session is independent and closing it is all it
 * needs.
 */
public class AudioClickListener implements ActionClickListener2 {
    @Override
    public Session createSession() {
        return new Session() {
            private volatile boolean closed;

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
