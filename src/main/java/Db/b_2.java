package Db;

/**
 * Bug attachments upload state (shrunk name): b is true while an upload runs.
 */
public final class b_2 {
    public static volatile boolean b;

    private b_2() {
    }
}
