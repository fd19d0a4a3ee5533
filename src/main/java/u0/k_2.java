package u0;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;

import app.composebridge.ComposeBridge;

/** Project class (not a Compose library class): material3 ButtonDefaults under shrunk names. */
public final class k_2 {
    /** ButtonDefaults.ContentPadding. */
    public static final layout.PaddingSpec a = new layout.PaddingSpec(ButtonDefaults.INSTANCE.getContentPadding());

    private k_2() {
    }

    /** ButtonDefaults.buttonColors(container, content, disabledContainer, disabledContent). */
    public static j a(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, Composer composer) {
        return new j(ComposeBridge.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, 0, 0));
    }
}
