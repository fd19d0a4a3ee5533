package app.sessions3;

/** The session-replay component of kinds app.services2.ServiceFactory does not build: does nothing. */
public final class NoopSessionHandler implements SyncTask {
    @Override
    public void run() {
    }
}
