package common;

/** Null guard of a task's owner. */
public final class Guards {
    private Guards() {
    }

    public static void verify(Object owner) {
        if (owner == null) {
            throw new NullPointerException("owner");
        }
    }
}
