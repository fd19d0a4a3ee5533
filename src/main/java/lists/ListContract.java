package lists;

/** The view side of a list screen. */
public interface ListContract {
    void showEmptyState();
}
