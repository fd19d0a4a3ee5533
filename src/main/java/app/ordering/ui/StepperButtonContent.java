package app.ordering.ui;

import app.functions.BinaryFunction;

import kotlin.Unit;

import material.IconComponents;
import material.TextComponents;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;

import widgets.PainterResources;

/**
 * Fixed content blocks for the error text and the stepper buttons. Kinds 1 and 3 draw the same
 * decrement icon, and kinds 2 and 4 draw the same increment icon.
 */
public final class StepperButtonContent implements BinaryFunction {
    public static final StepperButtonContent ERROR = new StepperButtonContent(0);
    public static final StepperButtonContent DECREMENT = new StepperButtonContent(1);
    public static final StepperButtonContent INCREMENT = new StepperButtonContent(2);
    public static final StepperButtonContent DECREMENT_ICON = new StepperButtonContent(3);
    public static final StepperButtonContent INCREMENT_ICON = new StepperButtonContent(4);
    public final int kind;

    public StepperButtonContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposeContext $composer = (ComposeContext) obj;
                // Two-argument composables test mask 11 against 2 before skipping; any other value
                // forces a redraw.
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposeContextImpl) $composer).isSkipping()) {
                    // The error text uses default styling throughout; mask 131070 leaves every
                    // optional parameter at its default.
                    TextComponents.text("Something went wrong", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                } else {
                    ((ComposeContextImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ComposeContext $composer2 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposeContextImpl) $composer2).isSkipping()) {
                    IconComponents.icon(PainterResources.painterResource($composer2, 2131231223), "Decrement", null, 0L, $composer2, 56, 12);
                } else {
                    ((ComposeContextImpl) $composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ComposeContext $composer3 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposeContextImpl) $composer3).isSkipping()) {
                    IconComponents.icon(PainterResources.painterResource($composer3, 2131231156), "Increment", null, 0L, $composer3, 56, 12);
                } else {
                    ((ComposeContextImpl) $composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ComposeContext $composer4 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposeContextImpl) $composer4).isSkipping()) {
                    IconComponents.icon(PainterResources.painterResource($composer4, 2131231223), "Decrement", null, 0L, $composer4, 56, 12);
                } else {
                    ((ComposeContextImpl) $composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 4, and any unknown kind, renders the increment icon.
            default:
                ComposeContext $composer5 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposeContextImpl) $composer5).isSkipping()) {
                    IconComponents.icon(PainterResources.painterResource($composer5, 2131231156), "Increment", null, 0L, $composer5, 56, 12);
                } else {
                    ((ComposeContextImpl) $composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
