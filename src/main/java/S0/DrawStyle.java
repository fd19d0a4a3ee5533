package S0;

/**
 * How a shape is drawn (Compose's DrawStyle, from
 * app.chat.sync.LambdaDispatcher kind 16): Fill fills, g_2 strokes.
 */
public abstract class DrawStyle {
}
