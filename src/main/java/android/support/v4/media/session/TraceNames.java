package android.support.v4.media.session;

/** Trace section names as the platform takes them: at most 127 characters. */
public final class TraceNames {
    private TraceNames() {
    }

    public static String truncate(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
