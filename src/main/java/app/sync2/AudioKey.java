package app.sync2;

/** The type under which the session sync's key registry is provided (SyncJobBase.sessionsProvider). */
public interface AudioKey {
}
