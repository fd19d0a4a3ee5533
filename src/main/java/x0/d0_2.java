package x0;

/**
 * A Compose state read by value (shrunk name): the project's MutableStateHolder is one.
 */
public interface d0_2 extends runtime.ReadableState {
}
