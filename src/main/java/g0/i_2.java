package g0;

import androidx.compose.foundation.interaction.MutableInteractionSource;

/**
 * Compose foundation's MutableInteractionSource under its shrunk name (the text field's
 * interaction source in n0.i_2; app.sessions.DispatchLambda emits to it): b(interaction) is
 * tryEmit.
 */
public interface i_2 extends MutableInteractionSource {
    default boolean b(h_2 interaction) {
        return tryEmit(interaction);
    }
}
