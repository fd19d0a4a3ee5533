package N2;

import com.google.common.base.Preconditions;

/** The media code's argument checks: hand on to Guava's Preconditions. */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }
}
