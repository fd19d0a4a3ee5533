/*
 * Renders content for a slot that receives only a Composer and change flags, and reads everything
 * else from the shared MutableState, so a write to that state is what changes the output.
 */
package app.clips.ui;

import app.ordering.ui.OrderItemUiState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.composebridge.ComposeBridge;
import app.composebridge.ComposeValues;

/**
 * Kinds 0 and 1 draw the thumbs-up icon from a boolean state; any other kind shows a value of the state as text.
 */
public final class ThumbIconContent implements kotlin.jvm.functions.Function2 {

    public final int kind;
    /**
     * Holds a Boolean for kinds 0 and 1 and an OrderItemUiState for any other kind. A value of the
     * wrong type makes the cast in invoke throw.
     */
    public final MutableState state;

    /**
     * Takes the state first and the kind second, the reverse of the field order.
     */
    public ThumbIconContent(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                int changed = ((Number) o2).intValue();
                // Skips only when the masked flags equal 2 and the composer allows skipping. For
                // example, flags 0x2 may skip, while flags 0x3 give 3 and always redraw.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion;
                    // A true state picks the first resource id and false picks the second, so
                    // flipping the state swaps the drawable.
                    int iconId = ((Boolean) state.getValue()).booleanValue() ? 2131231206 : 2131231205;
                    Painter icon = PainterResources_androidKt.painterResource(iconId, composer, 0);
                    String contentDescription = "ThumbUp";
                    ComposeBridge.icon(icon, contentDescription, ComposeValues.size(companion, 32), 0L, composer, 440, 8);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Same body as kind 0.
            case 1: {
                Composer composer = (Composer) o;
                int changed = ((Number) o2).intValue();
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion;
                    int iconId = ((Boolean) state.getValue()).booleanValue() ? 2131231206 : 2131231205;
                    Painter icon = PainterResources_androidKt.painterResource(iconId, composer, 0);
                    String contentDescription = "ThumbUp";
                    ComposeBridge.icon(icon, contentDescription, ComposeValues.size(companion, 32), 0L, composer, 440, 8);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                int changed = ((Number) o2).intValue();
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The error goes through String.valueOf, so a null value shows as "null".
                    String indexStr = String.valueOf(((OrderItemUiState) state.getValue()).error);
                    // Only the text and the composer are supplied. The trailing integers are
                    // change and default masks passed to the text call.
                    ComposeBridge.text(
                        indexStr, null, 0L, 0L,
                        null, null, null, 0L,
                        null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    );
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
