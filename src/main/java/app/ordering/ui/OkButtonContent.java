package app.ordering.ui;

import app.functions.TernaryFunction;

import colors.ColorParser;

import common.ThemeColors;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import layout.ButtonRowScope;

import material.TextComponents;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;

/**
 * Stateless label for an Ok text button, shared through a single instance.
 */
public final class OkButtonContent implements TernaryFunction {
    public static final OkButtonContent INSTANCE = new OkButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ButtonRowScope $this$TextButton = (ButtonRowScope) obj;
        ComposeContext $composer = (ComposeContext) obj2;
        int $changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Skipping uses the same check as the other button content: mask 81 must equal 16 and the
        // composer must be skipping.
        if ((($changed & 81) != 16) || !((ComposeContextImpl) $composer).isSkipping()) {
            TextComponents.text("Ok", null, ColorParser.toColor(ThemeColors.ACCENT), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
        } else {
            ((ComposeContextImpl) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
