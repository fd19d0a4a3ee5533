package input;

import richtext.StyledText;
import richtext.TextRanges;

/** (Shrunk name kept.) The value of a text field (Compose's TextFieldValue): text, selection (a packed TextRanges range) and composition range (or null). */
public final class ObserverWrapper {
    public final StyledText text;
    public final long selection;
    public final Long composition;

    public ObserverWrapper(StyledText text, long selection, Long composition) {
        this.text = text;
        int length = text.length();
        this.selection = TextRanges.of(clamp(TextRanges.start(selection), length), clamp(TextRanges.end(selection), length));
        this.composition = composition;
    }

    private static int clamp(int offset, int length) {
        return Math.max(0, Math.min(offset, length));
    }

    /** A copy; each bit of mask keeps the old value instead of the given one (1 text, 2 selection, 4 composition). */
    public static ObserverWrapper copy(ObserverWrapper value, StyledText text, long selection, int mask) {
        return new ObserverWrapper((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection,
                (mask & 4) != 0 ? value.composition : null);
    }
}
