/*
 * Graphics-layer block that sets a layer's Z rotation from a State holding a number, such as an
 * animated angle. Both variants currently do the same work.
 */
package app.ordering.ui;

import kotlin.Unit;

import app.functions.UnaryFunction;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.State;

public final class RotationLayerBlock implements UnaryFunction {
    public final int variant;
    public final State rotateAngle;

    public RotationLayerBlock(State rotateAngle, int variant) {
        this.variant = variant;
        this.rotateAngle = rotateAngle;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // Casts the argument to GraphicsLayerScope. Any other type throws ClassCastException.
        GraphicsLayerScope layer = (GraphicsLayerScope) obj;
        switch (variant) {
            case 0:
                {
                    State rotateAngle = this.rotateAngle;
                    Intrinsics.checkNotNullParameter(rotateAngle, "$rotateAngle$delegate");
                    Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                    // The angle is read each time the block runs, so the layer follows the State's
                    // latest value. A non-Number value fails the cast.
                    layer.setRotationZ(((Number) rotateAngle.getValue()).floatValue());
                    return Unit.INSTANCE;
                }
            default:
                {
                    State rotateAngle = this.rotateAngle;
                    Intrinsics.checkNotNullParameter(rotateAngle, "$rotateAngle$delegate");
                    Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                    layer.setRotationZ(((Number) rotateAngle.getValue()).floatValue());
                    return Unit.INSTANCE;
                }
        }
    }
}
