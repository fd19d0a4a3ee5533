package media;

/** An encoder's callback target: its listener (muxing.EncoderListener) gets format and error events. */
public final class TaskHolder {
    public volatile Object listener;

    public TaskHolder(muxing.EncoderListener listener) {
        this.listener = listener;
    }
}
