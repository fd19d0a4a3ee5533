package M2;

/** Marks cue text laid out horizontally inside vertical text (tate-chu-yoko); no data. */
public final class HorizontalTextInVerticalContextSpan {
    public HorizontalTextInVerticalContextSpan() {
    }
}
