/*
 * Writes the argument into a captured Compose MutableState: kind 0 stores a Boolean, and any other
 * kind stores a TextFieldValue.
 */
package app.clips.ui;

import app.functions.UnaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

public final class StateSetter implements UnaryFunction {
    public final int kind;
    public final MutableState state;

    public StateSetter(MutableState flowSink, int i) {
        this.kind = i;
        this.state = flowSink;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object stateHolder = this.state;
        switch (i) {
            case 0:
                // Kind 0 does not reject a null Boolean; it is stored as is.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter((MutableState) stateHolder, "$showPlayer$delegate");
                ((MutableState) stateHolder).setValue(bool);
                return Unit.INSTANCE;
            default:
                TextFieldValue it = (TextFieldValue) obj;
                Intrinsics.checkNotNullParameter((MutableState) stateHolder, "$textState$delegate");
                // Other kinds reject a null text value before storing it, so this branch never
                // writes null into the state.
                Intrinsics.checkNotNullParameter(it, "it");
                ((MutableState) stateHolder).setValue(it);
                return Unit.INSTANCE;
        }
    }
}
