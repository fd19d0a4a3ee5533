package n6;

/** Something waiting that is let go once what it waits for is ready. */
public interface Releasable {
    void release();
}
