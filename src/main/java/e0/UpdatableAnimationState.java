package e0;

/**
 * The scroll animation's state (like Compose's UpdatableAnimationState; from
 * app.tasks2.LambdaTask kind 7, which sets its target): e is the value it animates to.
 */
public final class UpdatableAnimationState {
    public float e;
}
