package app.runtime;

import kotlin.Unit;

/** The unit result under the name the first commit's callers use: hands on Kotlin's Unit. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
