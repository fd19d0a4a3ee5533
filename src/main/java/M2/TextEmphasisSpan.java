package M2;

/** A text-emphasis span over cue text: mark shape, mark fill and position. */
public final class TextEmphasisSpan {
    public static final String d = Integer.toString(0, 36);
    public static final String e = Integer.toString(1, 36);
    public static final String f = Integer.toString(2, 36);

    public final int a;
    public final int b;
    public final int c;

    public TextEmphasisSpan(int markShape, int markFill, int position) {
        this.a = markShape;
        this.b = markFill;
        this.c = position;
    }
}
