package E3;

/** A settings value passed through unchanged by app.runner.MultiFunction kind 9 (shrunk name). */
public class s_2 {
    public s_2() {
    }
}
