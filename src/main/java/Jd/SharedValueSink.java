package Jd;

/** Holds the shared value sink b (app.runner.MultiFunction reports into it). */
public final class SharedValueSink {
    public static final Sink b = new Sink();

    private SharedValueSink() {
    }

    /** Keeps the last reported value. */
    public static final class Sink {
        public volatile Object last;

        public void a(Object value) {
            this.last = value;
        }
    }
}
