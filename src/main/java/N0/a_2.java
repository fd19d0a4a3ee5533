package N0;

/**
 * What a draw cache is built for (shrunk name of Compose's BuildDrawCacheParams; from
 * app.chat.sync.LambdaDispatcher kind 16): e() the packed size (see P0.f_2), the layout direction.
 */
public interface a_2 {
    long e();

    androidx.compose.ui.unit.LayoutDirection getLayoutDirection();
}
