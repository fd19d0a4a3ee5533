package D1;

/**
 * A layout direction (shrunk name of Compose's LayoutDirection, from
 * app.chat.sync.LambdaDispatcher kind 16).
 */
public enum k_2 {
    Ltr,
    Rtl
}
