package N0;

/**
 * What a draw cache is built for (Compose's BuildDrawCacheParams; from
 * app.chat.sync.LambdaDispatcher kind 16): e() the packed size (see P0.f_2), the layout direction.
 */
public interface BuildDrawCacheParams {
    long e();

    androidx.compose.ui.unit.LayoutDirection getLayoutDirection();
}
