package app.clips.ui;

import app.functions.UnaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import state.FlowSink;
import text.TextValue;

/**
 * Writes the incoming value into the stored state: kind 0 takes a Boolean, any other kind takes a
 * TextValue.
 */
public final class StateSetter implements UnaryFunction {
    public final int kind;
    public final FlowSink state;

    public StateSetter(FlowSink flowSink, int i) {
        this.kind = i;
        this.state = flowSink;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object stateHolder = this.state;
        switch (i) {
            case 0:
                // The Boolean itself is not null-checked, so null can be stored for kind 0.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter((FlowSink) stateHolder, "$showPlayer$delegate");
                ((FlowSink) stateHolder).setValue(bool);
                return Unit.INSTANCE;
            default:
                TextValue it = (TextValue) obj;
                Intrinsics.checkNotNullParameter((FlowSink) stateHolder, "$textState$delegate");
                Intrinsics.checkNotNullParameter(it, "it");
                ((FlowSink) stateHolder).setValue(it);
                return Unit.INSTANCE;
        }
    }
}
