/*
 * Builds the content of a text button as a Compose lambda that receives the row scope, the
 * composer and the change bits. It writes a label that reads View Less when viewAllState holds
 * true and View All otherwise, then an icon tinted with the app's primary color. The icon's
 * graphics layer is driven by a RotationLayerBlock built from expandedState. The block is kept in
 * the composition slot table and rebuilt only when expandedState changes, so recompositions reuse
 * one instance. The kind field picks between two branches that differ only in their replace-group
 * key and in the tag given to RotationLayerBlock.
 */
package app.ordering.ui;

import app.functions.TernaryFunction;
import app.functions.UnaryFunction;


import app.core.AppRoutes;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import app.composebridge.ComposeBridge;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.res.PainterResources_androidKt;

public final class ExpandToggleContent implements TernaryFunction {
    public final int kind;
    /**
     * Passed to RotationLayerBlock; in OrderItemDetailsContent it is the state returned by
     * FloatAnimations.animateFloat, not a boolean.
     */
    public final State expandedState;
    /**
     * Read on every composition of the body and must hold a Boolean, or the cast throws
     * ClassCastException.
     */
    public final MutableState viewAllState;

    public ExpandToggleContent(State expandedState, MutableState viewAllState, int kind) {
        this.kind = kind;
        this.expandedState = expandedState;
        this.viewAllState = viewAllState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 is what OrderItemDetailsContent creates; any other value takes the default
        // branch.
        switch (this.kind) {
            case 0:
                RowScope $this$TextButton = (RowScope) obj;
                Composer $composer = (Composer) obj2;
                int $changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                // The body is skipped only when the change bits under mask 81 equal 16 and the
                // composer reports that skipping is allowed; otherwise it emits content.
                if ((($changed & 81) != 16) || !((Composer) $composer).getSkipping()) {
                    // parseColor gives a 32-bit ARGB int; masking with 0xFFFFFFFF stops sign
                    // extension and the shift moves it into the top 32 bits, the layout of a
                    // packed sRGB Compose Color. Example: #FF0000 parses to 0xFFFF0000, giving
                    // 0xFFFF000000000000. parseColor throws IllegalArgumentException for an
                    // unknown color string.
                    ComposeBridge.text(((Boolean) this.viewAllState.getValue()).booleanValue() ? "View Less" : "View All", null, ((((long) android.graphics.Color.parseColor(AppRoutes.primaryColor)) & 0xFFFFFFFFL) << 32), 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196608, 0, 131034);
                    Painter icon = PainterResources_androidKt.painterResource(2131231212, $composer, 0);
                    long colorResource = ((((long) android.graphics.Color.parseColor(AppRoutes.primaryColor)) & 0xFFFFFFFFL) << 32);
                    Composer composerImpl = (Composer) $composer;
                    composerImpl.startReplaceGroup(1164761460);
                    // changed compares expandedState with the value stored at this slot and
                    // records it, so a different state object forces a new block.
                    boolean invalid = composerImpl.changed(this.expandedState);
                    Object it = composerImpl.rememberedValue();
                    // The empty marker denotes a slot that has never been written, which happens on the
                    // first composition.
                    if (invalid || it == Composer.Companion.getEmpty()) {
                        it = new RotationLayerBlock(this.expandedState, 0);
                        composerImpl.updateRememberedValue(it);
                    }
                    UnaryFunction block = (UnaryFunction) it;
                    // Must pair with startReplaceGroup above so the group structure stays
                    // balanced.
                    composerImpl.endReplaceGroup();
                    Modifier res = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(Modifier.Companion, block);
                    ComposeBridge.icon(icon, "Selector", res, colorResource, composerImpl, 56, 0);
                } else {
                    ((Composer) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Produces the same output as kind 0 except for the group key and RotationLayerBlock's
            // second argument.
            default:
                RowScope $this$TextButton2 = (RowScope) obj;
                Composer $composer2 = (Composer) obj2;
                int $changed2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton2, "$this$TextButton");
                if ((($changed2 & 81) != 16) || !((Composer) $composer2).getSkipping()) {
                    ComposeBridge.text(((Boolean) this.viewAllState.getValue()).booleanValue() ? "View Less" : "View All", null, ((((long) android.graphics.Color.parseColor(AppRoutes.primaryColor)) & 0xFFFFFFFFL) << 32), 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 196608, 0, 131034);
                    Painter icon2 = PainterResources_androidKt.painterResource(2131231212, $composer2, 0);
                    long colorResource2 = ((((long) android.graphics.Color.parseColor(AppRoutes.primaryColor)) & 0xFFFFFFFFL) << 32);
                    Composer composerImpl2 = (Composer) $composer2;
                    composerImpl2.startReplaceGroup(218054284);
                    boolean invalid2 = composerImpl2.changed(this.expandedState);
                    Object it2 = composerImpl2.rememberedValue();
                    if (invalid2 || it2 == Composer.Companion.getEmpty()) {
                        it2 = new RotationLayerBlock(this.expandedState, 1);
                        composerImpl2.updateRememberedValue(it2);
                    }
                    UnaryFunction block2 = (UnaryFunction) it2;
                    composerImpl2.endReplaceGroup();
                    Modifier res2 = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(Modifier.Companion, block2);
                    ComposeBridge.icon(icon2, "Selector", res2, colorResource2, composerImpl2, 56, 0);
                } else {
                    ((Composer) $composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
