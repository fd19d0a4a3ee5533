package util;

/** Compares an argument offset with the one a name belongs to (app.params.CountParameter.nameOf). */
public final class IndexComparison {
    private IndexComparison() {
    }

    public static boolean same(int offset, int other) {
        return offset == other;
    }
}
