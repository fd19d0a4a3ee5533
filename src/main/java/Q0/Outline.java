package Q0;

/**
 * The outline of a shape (Compose's Outline, from app.chat.sync.LambdaDispatcher kind 16):
 * GenericOutline a generic path outline, RectangleOutline a rectangle, RoundedOutline a rounded
 * rectangle.
 */
public abstract class Outline {
}
