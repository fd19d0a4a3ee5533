package W0;

/**
 * The owner of a container (from app.chat.sync.LambdaDispatcher kind 12, the block that takes a
 * new one): g(container) makes it the current container, i the callback (a Bj.c_2, or null) told
 * of each new container.
 */
public final class ContainerOwner {
    public Container current;
    public kotlin.jvm.internal.Lambda i;

    public void g(Container container) {
        current = container;
    }
}
