package app.errors;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where an exhaustive when/switch meets a case it has no branch for (Kotlin's own failure). */
public final class UnreachableCaseException extends NoWhenBranchMatchedException {
    /** site: the number the shrinker gave this kind of failure. */
    public UnreachableCaseException(int site) {
        super();
    }
}
