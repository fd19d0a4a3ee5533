package i0;

/**
 * A lazy list's content (shrunk name of Compose's LazyListIntervalContent; from
 * app.tasks2.LambdaTask kind 8): content is the list's item block it was built from.
 */
public final class f_2 {
    public final Object content;

    public f_2(Object content) {
        this.content = content;
    }
}
