package M9;

import android.text.Layout;

import java.text.Bidi;

/**
 * The paragraphs (runs of text split at line feeds) of a laid-out text, with each paragraph's
 * bidirectional analysis made once on first request.
 */
public final class ExperimentTask {
    public final Layout primary;
    private final int[] paragraphEnds;
    private final Bidi[] bidis;
    private final boolean[] analysed;

    public ExperimentTask(Layout layout) {
        this.primary = layout;
        CharSequence text = layout.getText();
        int count = 1;
        for (int i = 0; i < text.length() - 1; i++) {
            if (text.charAt(i) == '\n') {
                count++;
            }
        }
        paragraphEnds = new int[count];
        int index = 0;
        for (int i = 0; i < text.length() - 1; i++) {
            if (text.charAt(i) == '\n') {
                paragraphEnds[index++] = i + 1;
            }
        }
        paragraphEnds[count - 1] = text.length();
        bidis = new Bidi[count];
        analysed = new boolean[count];
    }

    /**
     * The paragraph holding offset; upstream, an offset at a paragraph's start belongs to the one
     * before.
     */
    public int findLineIndex(int offset, boolean upstream) {
        for (int i = 0; i < paragraphEnds.length; i++) {
            int end = paragraphEnds[i];
            if (offset < end || (upstream && offset == end)) {
                return i;
            }
        }
        return paragraphEnds.length - 1;
    }

    public int getLineStartOffset(int paragraph) {
        return paragraph == 0 ? 0 : paragraphEnds[paragraph - 1];
    }

    /** The paragraph's analysis, or null when the paragraph is empty or needs none. */
    public Bidi getBidi(int paragraph) {
        if (analysed[paragraph]) {
            return bidis[paragraph];
        }
        int start = getLineStartOffset(paragraph);
        int end = paragraphEnds[paragraph];
        char[] chars = primary.getText().subSequence(start, end).toString().toCharArray();
        Bidi bidi = null;
        if (chars.length > 0 && Bidi.requiresBidi(chars, 0, chars.length)) {
            int line = primary.getLineForOffset(start);
            int flags = primary.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT
                    ? Bidi.DIRECTION_RIGHT_TO_LEFT : Bidi.DIRECTION_LEFT_TO_RIGHT;
            bidi = new Bidi(chars, 0, null, 0, chars.length, flags);
        }
        bidis[paragraph] = bidi;
        analysed[paragraph] = true;
        return bidi;
    }
}
