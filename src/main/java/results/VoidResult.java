package results;

/** Kotlin's Unit under another name: INSTANCE is the real kotlin.Unit.INSTANCE. */
public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
