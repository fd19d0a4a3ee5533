package app.util;

/** Compares dotted version numbers ("1.10" after "1.9"; missing parts count as 0). */
public final class VersionComparator {
    private VersionComparator() {
    }

    public static int compare(String version, String other) {
        return ResourceUtils.compareVersions(version, other);
    }
}
