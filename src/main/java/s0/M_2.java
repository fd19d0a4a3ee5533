package s0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Project class (shrunk name of Compose's text-field selection manager), holding what the callers
 * read: b the offset mapping, d the field state, o the handle being dragged (app.anr.TextFieldHandle, null
 * for none), g() the current drag position (P0.c_2, null when not dragging), j() the field value
 * (b its packed selection: start in the high 32 bits, end in the low).
 */
public class M_2 {
    /** Offsets of the field's text to those of its displayed text. */
    public interface Mapping {
        int b(int offset);
    }

    /** The field's value as read here: b the packed selection. */
    public static class Value {
        public final long b;

        public Value(long selection) {
            this.b = selection;
        }
    }

    public Mapping b = offset -> offset;
    public app.anr.LegacyTextFieldState d;
    public final MutableState o = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public P0.c_2 currentDragPosition;
    public Value value = new Value(0L);

    public P0.c_2 g() {
        return currentDragPosition;
    }

    public Value j() {
        return value;
    }
}
