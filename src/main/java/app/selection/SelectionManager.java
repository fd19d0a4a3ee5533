package app.selection;

import androidx.compose.ui.text.TextLayoutResult;

import app.anr.TextLayoutState;
import app.composebridge.SelectionValues;
import app.geometry.Offsets;
import app.text.TextRanges;
import kotlin.jvm.functions.Function1;

/**
 * The selection of a text field for its selection handles (Compose's TextFieldSelectionManager,
 * the parts the handles use): the field's value (text and packed selection), its layout, where
 * each handle sits and how dragging a handle moves its end of the selection.
 */
public final class SelectionManager {
    /** A text field value: its text and its selection (a packed text range, see TextRanges). */
    public static final class Value {
        public final String text;
        public final long selection;

        public Value(String text, long selection) {
            this.text = text;
            this.selection = selection;
        }
    }

    /** Unspecified offset (both coordinates NaN). */
    public static final long UNSPECIFIED = 9205357640488583168L;

    public TextLayoutState layoutState;
    public Value value = new Value("", 0L);
    /** Receives each new value; may be null. */
    public Function1 onValueChange;
    private long dragPosition = UNSPECIFIED;

    public Value getValue() {
        return value;
    }

    /** Where the start (or end) handle sits: under its end of the selection, on the line bottom. */
    public long handlePosition(boolean isStartHandle) {
        TextLayoutResult layout = layoutState != null ? layoutState.layoutResult : null;
        if (layout == null) {
            return UNSPECIFIED;
        }
        int offset = isStartHandle ? TextRanges.getStart(value.selection) : TextRanges.getEnd(value.selection);
        offset = Math.max(0, Math.min(offset, value.text.length()));
        float x = layout.getHorizontalPosition(offset, true);
        float y = layout.getLineBottom(layout.getLineForOffset(offset));
        return SelectionValues.packOffset(x, y);
    }

    /** A handle drag starts where the handle is. */
    public void startHandleDrag(boolean isStartHandle) {
        dragPosition = handlePosition(isStartHandle);
    }

    /** Moves the dragged handle by delta and its end of the selection to the text under it. */
    public void dragHandle(boolean isStartHandle, long delta) {
        TextLayoutResult layout = layoutState != null ? layoutState.layoutResult : null;
        if (layout == null || dragPosition == UNSPECIFIED) {
            return;
        }
        float x = Offsets.getX(dragPosition) + Offsets.getX(delta);
        float y = Offsets.getY(dragPosition) + Offsets.getY(delta);
        dragPosition = SelectionValues.packOffset(x, y);
        int offset = SelectionValues.offsetForPosition(layout, x, y);
        long selection = isStartHandle ? TextRanges.pack(offset, TextRanges.getEnd(value.selection))
                : TextRanges.pack(TextRanges.getStart(value.selection), offset);
        if (selection != value.selection) {
            value = new Value(value.text, selection);
            if (onValueChange != null) {
                onValueChange.invoke(value);
            }
        }
    }

    /** The handle drag ended or was cancelled. */
    public void endHandleDrag() {
        dragPosition = UNSPECIFIED;
    }
}
