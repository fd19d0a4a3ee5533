package subscribers;

/** A product that subscribes to session changes (monitoring.sessions.Dependency holds one per product). */
public interface Subscriber {
}
