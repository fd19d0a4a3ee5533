package Mh;

/**
 * Told when a session was synced (shrunk name).
 */
public interface c_2 {
    void e(Lh.b_2 session);
}
