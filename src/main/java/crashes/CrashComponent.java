package crashes;

/** The crash reporting feature's entry point (a Kotlin-style object). */
public final class CrashComponent {
    public static final CrashComponent INSTANCE = new CrashComponent();

    private CrashComponent() {
    }
}
