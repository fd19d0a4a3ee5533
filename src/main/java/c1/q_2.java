package c1;

/**
 * A change reported for a tracked position (shrunk name, from
 * app.chat.sync.LambdaDispatcher kind 21, n0.h_2 and app.sessions.DispatchLambda, which
 * read c, the packed position of the change).
 */
public final class q_2 {
    public long c;

    public q_2() {
    }

    public q_2(long c) {
        this.c = c;
    }
}
