package priority;

/** An item ordered by its priority (FileSortComparator kind 3). */
public class PrioritizedItem {

    public final int priority;

    public PrioritizedItem(int priority) {
        this.priority = priority;
    }
}
