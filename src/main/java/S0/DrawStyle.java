package S0;

/**
 * How a shape is drawn (Compose's DrawStyle, from
 * app.chat.sync.LambdaDispatcher kind 16): Fill fills, Stroke strokes.
 */
public abstract class DrawStyle {
}
