/*
 * Supplies the content lambda for several buttons and one animated badge, choosing what to draw
 * from the integer kind given at construction and reading the matching object from data. Kinds 0
 * and 2 and the default branch write one line of 14sp text at weight 400 inside a Button row. Kind
 * 1 draws a 100-size white icon at 0.9 alpha inside an AnimatedVisibility scope. Each call returns
 * Unit.
 */
package app.clips.ui;

import com.torlarel.app.clips.models.ImageData;
import com.torlarel.app.clips.models.VideoData;
import com.torlarel.app.ordering.models.FooterButton;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.composebridge.ComposeBridge;
import app.composebridge.ComposeValues;

/**
 * The `data` field holds the value rendered by the selected `kind`.
 */
public final class ButtonContent implements kotlin.jvm.functions.Function3 {

    /**
     * Selects the branch in invoke: 0 for an ImageData route, 1 for a MutableIntState badge, 2 for
     * a VideoData route, and any other value for a FooterButton title. The data object must match
     * the kind, or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final Object data;

    public ButtonContent(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * Compose calls this with the receiver scope, the Composer and the change flags as a boxed
     * number. The receiver is checked for null before anything is drawn.
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        switch (kind) {
            case 0: {
                RowScope rowScope = (RowScope) o;
                Composer composer = (Composer) o2;
                int changed = ((Number) o3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                // Skips drawing and reuses the earlier output only when the masked change bits
                // equal 16 and the composer allows skipping. For example, flags 0x10 give 0x10 &
                // 0x51 = 16 and may skip, while flags 0x11 give 17 and always redraw.
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // String.valueOf turns whatever the route getter returns into the label text.
                    String route = String.valueOf(((ImageData) data).getRouteCopy());
                    Modifier.Companion companion = Modifier.Companion;
                    long fontSize = TextUnitKt.getSp(14);
                    FontWeight fontWeight = FontWeight.Companion.getW400();
                    // Only the text, modifier, font size, weight and composer are set here. The
                    // trailing integers are change and default masks passed through unchanged, and
                    // they are the same in all three text branches.
                    ComposeBridge.text(
                        route, companion, 0L, fontSize,
                        null, fontWeight, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        null, null, composer, 199728, 0, 131028
                    );
                }
                return kotlin.Unit.INSTANCE;
            }
            // This branch unboxes the change flags but never uses them, so it has no skip check
            // and redraws the icon on every call.
            case 1: {
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) o;
                Composer composer = (Composer) o2;
                ((Number) o3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");

                // The badge is the drawable resource id that the MutableIntState holds at this
                // moment, so writing a new id to that state swaps the drawn image.
                Painter badge = PainterResources_androidKt.painterResource(((MutableIntState) data).getIntValue(), composer, 0);
                // Opaque white with its alpha lowered to 0.9.
                long tint = ComposeValues.withAlpha(ColorKt.Color(0xFFFFFFFF), 0.9F);
                Modifier.Companion companion = Modifier.Companion;

                ComposeBridge.icon(badge, null, ComposeValues.size(companion, 100), tint, composer, 3512, 0);

                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                RowScope rowScope = (RowScope) o;
                Composer composer = (Composer) o2;
                int changed = ((Number) o3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String route = String.valueOf(((VideoData) data).getRouteCopy());
                    Modifier.Companion companion = Modifier.Companion;
                    long fontSize = TextUnitKt.getSp(14);
                    FontWeight fontWeight = FontWeight.Companion.getW400();
                    ComposeBridge.text(
                        route, companion, 0L, fontSize,
                        null, fontWeight, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        null, null, composer, 199728, 0, 131028
                    );
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                RowScope rowScope = (RowScope) o;
                Composer composer = (Composer) o2;
                int changed = ((Number) o3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The footer title is passed on as is, without String.valueOf, unlike the two
                    // route branches.
                    String title = ((FooterButton) data).getTitle();
                    Modifier.Companion companion = Modifier.Companion;
                    long fontSize = TextUnitKt.getSp(14);
                    FontWeight fontWeight = FontWeight.Companion.getW400();
                    ComposeBridge.text(
                        title, companion, 0L, fontSize,
                        null, fontWeight, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        null, null, composer, 199728, 0, 131028
                    );
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
