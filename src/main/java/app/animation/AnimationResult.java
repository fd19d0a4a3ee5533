package app.animation;

/**
 * The outcome of parsing an animation: the composition, or the failure.
 */
public final class AnimationResult {
    public final Object value;
    public final Throwable exception;

    public AnimationResult(Object value) {
        this.value = value;
        this.exception = null;
    }

    public AnimationResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
