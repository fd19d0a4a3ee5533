package S0;

/**
 * How a shape is drawn (Compose's DrawStyle, from
 * app.chat.sync.LambdaDispatcher kind 16): f_2 fills, g_2 strokes.
 */
public abstract class DrawStyle {
}
