package app.ordering.ui;

import app.functions.TernaryFunction;
import app.functions.UnaryFunction;

import colors.ColorParser;

import common.ThemeColors;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import layout.ButtonRowScope;

import material.IconComponents;
import material.TextComponents;

import modifiers.UiModifier;

import painting.ImagePainter;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.EmptyValue;
import runtime.MutableStateHolder;
import runtime.ReadableState;

import typography.FontWeights;

import widgets.PainterResources;

/**
 * Button content for the expand/collapse toggle. The label follows viewAllState, and the icon's
 * rotation is read from expandedState. Both kinds draw the same content; they differ only in the
 * group key and in the kind passed to RotationLayerBlock.
 */
public final class ExpandToggleContent implements TernaryFunction {
    public final int kind;
    public final ReadableState expandedState;
    public final MutableStateHolder viewAllState;

    public ExpandToggleContent(ReadableState expandedState, MutableStateHolder viewAllState, int kind) {
        this.kind = kind;
        this.expandedState = expandedState;
        this.viewAllState = viewAllState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ButtonRowScope $this$TextButton = (ButtonRowScope) obj;
                ComposeContext $composer = (ComposeContext) obj2;
                int $changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                // The composable may be skipped only when the bits under mask 81 equal 16 and the
                // composer reports that it is skipping. Any other value means an input may have
                // changed, so the content is redrawn.
                if ((($changed & 81) != 16) || !((ComposeContextImpl) $composer).isSkipping()) {
                    TextComponents.text(((Boolean) this.viewAllState.getValue()).booleanValue() ? "View Less" : "View All", null, ColorParser.toColor(ThemeColors.ACCENT), 0L, null, FontWeights.BUTTON, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196608, 0, 131034);
                    ImagePainter icon = PainterResources.painterResource($composer, 2131231212);
                    long colorResource = ColorParser.toColor(ThemeColors.ACCENT);
                    ComposeContextImpl composerImpl = (ComposeContextImpl) $composer;
                    // Each branch needs its own replace-group key so that the remembered block
                    // stays in a stable slot across recompositions.
                    composerImpl.startReplaceGroup(1164761460);
                    // The block is rebuilt when expandedState changes identity. Otherwise the
                    // cached block from the previous composition is reused.
                    boolean invalid = composerImpl.changed(this.expandedState);
                    Object it = composerImpl.rememberedValue();
                    // EmptyValue marks a slot that has never been written, which happens on the
                    // first composition.
                    if (invalid || it == EmptyValue.INSTANCE) {
                        it = new RotationLayerBlock(this.expandedState, 0);
                        composerImpl.updateRememberedValue(it);
                    }
                    UnaryFunction block = (UnaryFunction) it;
                    // This must close the group opened just above before any further UI is
                    // emitted; otherwise the slot table becomes unbalanced.
                    composerImpl.endGroup(false);
                    UiModifier res = androidx.compose.ui.graphics.a_2.a(block);
                    IconComponents.icon(icon, "Selector", res, colorResource, composerImpl, 56, 0);
                } else {
                    ((ComposeContextImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ButtonRowScope $this$TextButton2 = (ButtonRowScope) obj;
                ComposeContext $composer2 = (ComposeContext) obj2;
                int $changed2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton2, "$this$TextButton");
                if ((($changed2 & 81) != 16) || !((ComposeContextImpl) $composer2).isSkipping()) {
                    TextComponents.text(((Boolean) this.viewAllState.getValue()).booleanValue() ? "View Less" : "View All", null, ColorParser.toColor(ThemeColors.ACCENT), 0L, null, FontWeights.BUTTON, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 196608, 0, 131034);
                    ImagePainter icon2 = PainterResources.painterResource($composer2, 2131231212);
                    long colorResource2 = ColorParser.toColor(ThemeColors.ACCENT);
                    ComposeContextImpl composerImpl2 = (ComposeContextImpl) $composer2;
                    // This is a different group key from kind 0, so two instances composed side by
                    // side never share a remembered block.
                    composerImpl2.startReplaceGroup(218054284);
                    boolean invalid2 = composerImpl2.changed(this.expandedState);
                    Object it2 = composerImpl2.rememberedValue();
                    if (invalid2 || it2 == EmptyValue.INSTANCE) {
                        // This is the same as kind 0, but RotationLayerBlock is built with kind 1.
                        it2 = new RotationLayerBlock(this.expandedState, 1);
                        composerImpl2.updateRememberedValue(it2);
                    }
                    UnaryFunction block2 = (UnaryFunction) it2;
                    composerImpl2.endGroup(false);
                    UiModifier res2 = androidx.compose.ui.graphics.a_2.a(block2);
                    IconComponents.icon(icon2, "Selector", res2, colorResource2, composerImpl2, 56, 0);
                } else {
                    ((ComposeContextImpl) $composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
