package i1;

/**
 * The owner of a Compose layout node (shrunk name); TaggedWorker kind 15 keeps it with the node's
 * measure-policy state.
 */
public interface C_2 {
}
