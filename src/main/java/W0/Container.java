package W0;

/**
 * A container handed to its owner (W0.c_2; from app.chat.sync.LambdaDispatcher kind 12).
 */
public final class Container {
}
