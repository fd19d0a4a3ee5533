/*
 * Exposes material3 button defaults through wrapper types: the default content padding is wrapped
 * once as a PaddingSpec, and button colours are built and wrapped as a ButtonColorSet on each
 * call.
 */
package material;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;

import app.composebridge.ComposeBridge;
import layout.PaddingSpec;

/** Project class (not a Compose library class): material3 ButtonDefaults under shrunk names. */
public final class ButtonStyles {
    public static final PaddingSpec contentPadding = new PaddingSpec(ButtonDefaults.INSTANCE.getContentPadding());

    private ButtonStyles() {
    }

    /** ButtonDefaults.buttonColors(container, content, disabledContainer, disabledContent). */
    public static ButtonColorSet colors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor,
            Composer composer) {
        // Nothing is cached here, so each call builds a new ButtonColorSet from the four colours.
        return new ButtonColorSet(ComposeBridge.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor,
                composer, 0, 0));
    }
}
