package wb;

/**
 * Trims a finished screen recording (from app.login2.ScheduledTask kind
 * 13): c the recorded file's path, a the recording settings (ef.AutoScreenRecordingSettings: how much is kept), b the
 * recording session whose field b is the ScreenRecordingService to stop afterwards.
 */
public class ScreenRecordingTrimmer {
    public final String c;
    public final Object a;
    public final Session b;

    public ScreenRecordingTrimmer(String path, Object settings, Session session) {
        this.c = path;
        this.a = settings;
        this.b = session;
    }

    /** The recording session: b its service. */
    public static class Session {
        public final Object b;

        public Session(Object service) {
            this.b = service;
        }
    }
}
