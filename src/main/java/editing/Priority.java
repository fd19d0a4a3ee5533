package editing;

import app.anr.TextLayoutState;
import input.ObserverWrapper;
import richtext.StyledText;
import richtext.TextRanges;

/**
 * (Shrunk name kept.) A text field's selection prepared for one key command: the text, the
 * selection the command moves (a packed TextRanges range) and what it needs to move it.
 */
public final class Priority {
    public final ObserverWrapper value;
    public final OffsetMapping offsetMapping;
    public final TextLayoutState layout;
    public final SingleItemViewHolder state;
    public final StyledText text;
    public long selection;

    public Priority(ObserverWrapper value, OffsetMapping offsetMapping, TextLayoutState layout, SingleItemViewHolder state) {
        this.value = value;
        this.offsetMapping = offsetMapping;
        this.layout = layout;
        this.state = state;
        this.text = value.text;
        this.selection = value.selection;
    }

    /** Moves the cursor (collapsing the selection) or, when extend, the selection's end. */
    public void moveTo(int offset, boolean extend) {
        offset = Math.max(0, Math.min(offset, text.length()));
        selection = TextRanges.of(extend ? TextRanges.start(selection) : offset, offset);
    }

    public int end() {
        return TextRanges.end(selection);
    }
}
