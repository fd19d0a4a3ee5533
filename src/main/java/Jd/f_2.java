package Jd;

/** Holds the shared value sink b (shrunk name; app.runner.MultiFunction reports into it). */
public final class f_2 {
    public static final Sink b = new Sink();

    private f_2() {
    }

    /** Keeps the last reported value. */
    public static final class Sink {
        public volatile Object last;

        public void a(Object value) {
            this.last = value;
        }
    }
}
