package crashes;

/** The crash directories' holder; STATE is read to make sure it is set up. */
public final class CrashDirectories {
    public static final int STATE = 1;

    private CrashDirectories() {
    }
}
