package i0;

/**
 * A lazy list's content (Compose's LazyListIntervalContent; from
 * app.tasks2.LambdaTask kind 8): content is the list's item block it was built from.
 */
public final class LazyListIntervalContent {
    public final Object content;

    public LazyListIntervalContent(Object content) {
        this.content = content;
    }
}
