package x0;

/**
 * Compose's MutableState under its shrunk name (the focused interaction a text field remembers,
 * read by n0.h_2's dispose and app.sessions.DispatchLambda): getValue()/setValue() are the real
 * state's.
 */
public interface W_2 extends androidx.compose.runtime.MutableState {
}
