package i0;

/**
 * A lazy list's item provider (Compose's LazyListItemProviderImpl; from
 * app.tasks2.LambdaTask kind 8): the list state, its content, the items' scope and the key-index
 * map of the items near the first visible one.
 */
public final class LazyListItemProviderImpl {
    public final w_2 state;
    public final LazyListIntervalContent intervalContent;
    public final LazyItemScopeImpl itemScope;
    public final C4.g_2 keyIndexMap;

    public LazyListItemProviderImpl(w_2 state, LazyListIntervalContent intervalContent, LazyItemScopeImpl itemScope, C4.g_2 keyIndexMap) {
        this.state = state;
        this.intervalContent = intervalContent;
        this.itemScope = itemScope;
        this.keyIndexMap = keyIndexMap;
    }
}
