package M2;

/** A ruby (annotation) span over cue text: the ruby text and its position. */
public final class RubySpan {
    public static final String c = Integer.toString(0, 36);
    public static final String d = Integer.toString(1, 36);

    public final String a;
    public final int b;

    public RubySpan(String rubyText, int position) {
        this.a = rubyText;
        this.b = position;
    }
}
