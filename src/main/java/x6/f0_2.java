package x6;

/** Kotlin's Result failure factory (shrunk name): a(t) = kotlin.ResultKt.createFailure(t). */
public final class f0_2 {
    private f0_2() {
    }

    public static Object a(Throwable throwable) {
        return kotlin.ResultKt.createFailure(throwable);
    }
}
