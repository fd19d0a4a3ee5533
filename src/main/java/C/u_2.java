package C;

/**
 * A step that completes with a value fixed in advance (shrunk name, from
 * app.chat.sync.LambdaDispatcher kind 8, whose continuation ignores the finished step's Void result
 * and answers j).
 */
public final class u_2 {
    public Object j;

    public u_2() {
    }

    public u_2(Object j) {
        this.j = j;
    }
}
