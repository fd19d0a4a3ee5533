/*
 * Supplies five stateless content bodies for composable lambdas, picked by kind. Kind 0 writes the
 * text Something went wrong. Kinds 1 and 3 draw a decrement icon and kinds 2 and 4 an increment
 * icon, each with a matching content description. The five constants are wrapped by
 * OrderingComposables; kinds 1 and 3, and kinds 2 and 4, produce identical output and differ only
 * in which wrapper holds them.
 */
package app.ordering.ui;

import app.functions.BinaryFunction;

import kotlin.Unit;

import app.composebridge.ComposeBridge;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.PainterResources_androidKt;

public final class StepperButtonContent implements BinaryFunction {
    public static final StepperButtonContent ERROR = new StepperButtonContent(0);
    public static final StepperButtonContent DECREMENT = new StepperButtonContent(1);
    public static final StepperButtonContent INCREMENT = new StepperButtonContent(2);
    public static final StepperButtonContent DECREMENT_ICON = new StepperButtonContent(3);
    public static final StepperButtonContent INCREMENT_ICON = new StepperButtonContent(4);
    /**
     * Values 0 to 3 have their own branch; any other value, including 4, takes the default
     * increment branch.
     */
    public final int kind;

    public StepperButtonContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) obj;
                // Each branch skips only when the change bits under mask 11 equal 2 and the
                // composer permits skipping; otherwise it emits.
                if ((((Number) obj2).intValue() & 11) != 2 || !((Composer) $composer).getSkipping()) {
                    ComposeBridge.text("Something went wrong", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                } else {
                    ((Composer) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((Composer) $composer2).getSkipping()) {
                    // Kinds 1 and 3 load the same painter resource, so changing one without the
                    // other makes the two decrement buttons differ.
                    ComposeBridge.icon(PainterResources_androidKt.painterResource(2131231223, $composer2, 0), "Decrement", null, 0L, $composer2, 56, 12);
                } else {
                    ((Composer) $composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((Composer) $composer3).getSkipping()) {
                    // Kinds 2 and 4 share this painter resource in the same way.
                    ComposeBridge.icon(PainterResources_androidKt.painterResource(2131231156, $composer3, 0), "Increment", null, 0L, $composer3, 56, 12);
                } else {
                    ((Composer) $composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer $composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((Composer) $composer4).getSkipping()) {
                    ComposeBridge.icon(PainterResources_androidKt.painterResource(2131231223, $composer4, 0), "Decrement", null, 0L, $composer4, 56, 12);
                } else {
                    ((Composer) $composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer $composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((Composer) $composer5).getSkipping()) {
                    ComposeBridge.icon(PainterResources_androidKt.painterResource(2131231156, $composer5, 0), "Increment", null, 0L, $composer5, 56, 12);
                } else {
                    ((Composer) $composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
