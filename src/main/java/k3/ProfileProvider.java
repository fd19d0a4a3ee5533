package k3;

/**
 * Receives what an extractor finds (shrunk name): x() a track output by id and type, n() the end
 * of the tracks, z() the seek information.
 */
public interface ProfileProvider {
    ProfileResult x(int id, int type);

    void n();

    void z(ProfileEvent event);
}
