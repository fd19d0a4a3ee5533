package storage;

import android.content.Context;

/**
 * A storage session bound to the app context it reads and writes in.
 */
public final class ContextSession implements Session {
    public final Context context;
    public final Session session;

    public ContextSession(Context context, Session session) {
        this.context = context;
        this.session = session;
    }

    @Override
    public void close() {
        session.close();
    }
}
