package helpers;

/**
 * Project interface (not a Compose library class): the shrunk screens keep some Compose values
 * (alignments, arrangements, shapes, measure policies, colours sets ...) under project type names.
 * Those project types wrap the real Compose value and implement Boxed; the project forwarders
 * (layout.*, material.*, runtime.Updater ...) pass the real value on to Compose.
 */
public interface Boxed {
    /** The wrapped Compose value. */
    Object real();

    /** o's wrapped Compose value when o is Boxed, else o itself. */
    @SuppressWarnings("unchecked")
    static <T> T real(Object o) {
        return (T) (o instanceof Boxed ? ((Boxed) o).real() : o);
    }
}
