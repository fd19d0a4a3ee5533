package runtime;

/** Project interface (not a Compose library class): androidx.compose.runtime.State under its shrunk name. */
public interface ReadableState extends androidx.compose.runtime.State {
}
