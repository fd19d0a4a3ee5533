package anrdata;

/** A detected ANR: its messages, the threads' dump and its state (1 = ready to be sent). */
public class Anr {
    public final String id;
    public final String mainMessage;
    public final String longMessage;
    public final Object threads;
    public int state;

    public Anr(String id, String mainMessage, String longMessage, Object threads) {
        this.id = id;
        this.mainMessage = mainMessage;
        this.longMessage = longMessage;
        this.threads = threads;
    }
}
