package W5;

import com.google.android.datatransport.Priority;

/** Priority to its stored number. */
public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static int a(Priority priority) {
        return priority.ordinal();
    }
}
