package H1;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The dispose handle of several disposable effects, chosen by kind (from
 * app.chat.sync.LambdaDispatcher kinds 27-29): 3 releases a pinnable lazy item (j0.LazyLayoutPinnableItem), 5
 * detaches a lazy layout's prefetching (j0.LazyLayoutPrefetchState), 6 disposes a child composition
 * (app.lambda2.ChildCompositionHolder).
 */
public final class a_2 implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 3:
                ((j0.LazyLayoutPinnableItem) target).onDisposed();
                break;
            case 5:
                ((j0.LazyLayoutPrefetchState) target).prefetchHandleProvider = null;
                break;
            default:
                ((app.lambda2.ChildCompositionHolder) target).dispose();
                break;
        }
    }
}
