package W5;

import com.google.android.datatransport.Priority;

/** Priority to its stored number (shrunk name). */
public final class a_2 {
    private a_2() {
    }

    public static int a(Priority priority) {
        return priority.ordinal();
    }
}
