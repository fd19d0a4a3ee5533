package i0;

/**
 * The scope a lazy list's items are composed in (Compose's LazyItemScopeImpl; from
 * app.tasks2.LambdaTask kind 8).
 */
public final class LazyItemScopeImpl {
}
