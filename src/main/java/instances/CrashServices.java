package instances;

/** The crash feature's services, created once. */
public final class CrashServices {
    private static final CrashServices INSTANCE = new CrashServices();

    public static CrashServices get() {
        return INSTANCE;
    }
}
