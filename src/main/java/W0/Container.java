package W0;

/**
 * A container handed to its owner (W0.ContainerOwner; from app.chat.sync.LambdaDispatcher kind 12).
 */
public final class Container {
}
