package M2;

/** Marks cue text laid out horizontally inside vertical text (tate-chu-yoko); no data (shrunk name). */
public final class e_2 {
    public e_2() {
    }
}
