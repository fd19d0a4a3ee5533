package g1;

/**
 * A layout's coordinates (like Compose's LayoutCoordinates; from
 * app.chat.sync.LambdaDispatcher kind 22, which records them when the layout is positioned).
 */
public interface LayoutCoordinates {
}
