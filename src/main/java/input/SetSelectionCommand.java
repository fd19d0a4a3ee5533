package input;

import richtext.TextRanges;

/** Sets the selection of a text field's value (offsets clamped to the text). */
public final class SetSelectionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public ObserverWrapper applyTo(ObserverWrapper value) {
        return new ObserverWrapper(value.text, TextRanges.of(start, end), value.composition);
    }
}
