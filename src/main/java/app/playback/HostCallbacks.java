package app.playback;

/** The player's internal callbacks (video frames, decoder counters), reporting to its host. */
public final class HostCallbacks {
    public final DetailHost host;

    public HostCallbacks(DetailHost host) {
        this.host = host;
    }
}
