package C;

/**
 * A step that completes with a value fixed in advance (from
 * app.chat.sync.LambdaDispatcher kind 8, whose continuation ignores the finished step's Void result
 * and answers j).
 */
public final class FixedValueStep {
    public Object j;

    public FixedValueStep() {
    }

    public FixedValueStep(Object j) {
        this.j = j;
    }
}
