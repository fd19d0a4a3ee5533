package selection;

/**
 * Gives the cursor's position (packed x/y) for its handle.
 */
public interface DensityProvider {
    long position();
}
