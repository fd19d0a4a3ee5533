/*
 * Flips a Boolean held in a captured Compose MutableState on each call; all four branches do the
 * same, and kinds 2 and above check the state reference for null first.
 */
package app.clips.ui;

import app.functions.NullaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

public final class ToggleStateAction implements NullaryFunction {
    public final int kind;
    public final MutableState state;

    public ToggleStateAction(MutableState flowSink, int i) {
        this.kind = i;
        this.state = flowSink;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState flowSink = this.state;
        switch (i) {
            case 0:
                // Reads, negates and writes back the value; a null value in the state fails on
                // unboxing, so the state must hold a Boolean before the first call.
                flowSink.setValue(Boolean.valueOf(!((Boolean) flowSink.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                flowSink.setValue(Boolean.valueOf(!((Boolean) flowSink.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(flowSink, "$isExpanded$delegate");
                flowSink.setValue(Boolean.valueOf(!((Boolean) flowSink.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(flowSink, "$isExpanded$delegate");
                flowSink.setValue(Boolean.valueOf(!((Boolean) flowSink.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
