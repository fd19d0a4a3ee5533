package e0;

/**
 * A pending bring-into-view request (like Compose's ContentInViewNode.Request; from
 * app.tasks2.LambdaTask kind 7): a gives the child's current bounds (P0.d_2, or null), b is the
 * suspended caller, resumed once the child is in view.
 */
public final class BringIntoViewRequest {
    public final Bj.a_2 a;
    public final Mj.h_2 b;

    public BringIntoViewRequest(Bj.a_2 currentBounds, Mj.h_2 continuation) {
        this.a = currentBounds;
        this.b = continuation;
    }
}
