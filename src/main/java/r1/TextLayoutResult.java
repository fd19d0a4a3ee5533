package r1;

/**
 * Project class (Compose's TextLayoutResult, as read here): b its paragraphs'
 * vertical metrics; per line the end offset (exclusive) and left/right x. e(offset) the line of an
 * offset, f(line) its left, g(line) its right.
 */
public class TextLayoutResult {
    public final MultiParagraph b;
    public final int[] lineEnds;
    public final float[] lineLefts;
    public final float[] lineRights;

    public TextLayoutResult(MultiParagraph paragraphs, int[] lineEnds, float[] lineLefts, float[] lineRights) {
        this.b = paragraphs;
        this.lineEnds = lineEnds;
        this.lineLefts = lineLefts;
        this.lineRights = lineRights;
    }

    public int e(int offset) {
        for (int line = 0; line < lineEnds.length; line++) {
            if (offset < lineEnds[line]) {
                return line;
            }
        }
        return Math.max(lineEnds.length - 1, 0);
    }

    public float f(int line) {
        return lineLefts[line];
    }

    public float g(int line) {
        return lineRights[line];
    }
}
