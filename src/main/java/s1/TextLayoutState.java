package s1;

import android.text.Layout;

/** A laid-out text and the offsets its lines end at. */
public final class TextLayoutState {
    public final Layout layout;

    public TextLayoutState(Layout layout) {
        this.layout = layout;
    }

    /** The line's end offset; an ellipsized line runs to the end of the text. */
    public int getEndOffset(int line) {
        if (layout.getEllipsisCount(line) > 0) {
            return layout.getText().length();
        }
        return layout.getLineEnd(line);
    }
}
