package J5;

import com.google.android.datatransport.Priority;

/**
 * An event's upload priority (shrunk name).
 */
public enum d_2 {
    DEFAULT(Priority.DEFAULT),
    VERY_LOW(Priority.VERY_LOW),
    HIGHEST(Priority.HIGHEST);

    public final Priority priority;

    d_2(Priority priority) {
        this.priority = priority;
    }
}
