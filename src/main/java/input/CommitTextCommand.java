package input;

import richtext.StyledText;
import richtext.TextRanges;

/**
 * Replaces the selection (or inserts at the cursor) with text, then puts the cursor
 * newCursorPosition - 1 characters after the inserted text's end when positive, else before its
 * start (as InputConnection.commitText).
 */
public final class CommitTextCommand implements EditCommand {
    public final String text;
    public final int newCursorPosition;

    public CommitTextCommand(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public ObserverWrapper applyTo(ObserverWrapper value) {
        String old = value.text.text;
        int start = TextRanges.min(value.selection);
        int end = TextRanges.max(value.selection);
        String updated = old.substring(0, start) + text + old.substring(end);
        int cursor = newCursorPosition > 0 ? start + text.length() + newCursorPosition - 1 : start + newCursorPosition;
        cursor = Math.max(0, Math.min(cursor, updated.length()));
        return new ObserverWrapper(new StyledText(updated), TextRanges.of(cursor, cursor), null);
    }
}
