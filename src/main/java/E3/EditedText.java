/*
 * Holds a mutable copy of the starting text; e() reports its current length, and replace() edits
 * it in place by StringBuilder's index rules.
 */
package E3;

/**
 * The text being edited: e() its length.
 */
public final class EditedText {
    public final StringBuilder text;

    public EditedText(String text) {
        this.text = new StringBuilder(text);
    }

    public int e() {
        return this.text.length();
    }

    public void replace(int start, int end, String replacement) {
        this.text.replace(start, end, replacement);
    }

    @Override
    public String toString() {
        return this.text.toString();
    }
}
