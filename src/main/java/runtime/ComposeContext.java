package runtime;

/**
 * Project interface (not a Compose library class): the Composer type under the shrunk name the
 * ordering screens use; ComposeContextImpl (a ComposerImpl) is its implementation.
 */
public interface ComposeContext extends androidx.compose.runtime.Composer {
}
