package playlist;

import app.diagnostics2.TaskDispatcher;
import audio.AudioTrackConfig;
import decoder.DecoderCounters;

/**
 * An audio event posted to the dispatcher's handler thread and delivered there to the listener
 * the dispatcher holds in secondary. kind 28: the audio track was set up; 29: the decoder was
 * disabled, with its final counters.
 */
public final class EventRunnable implements Runnable {
    /** Receives the audio events. */
    public interface Listener {
        void onAudioTrackInitialized(AudioTrackConfig config);

        void onAudioDisabled(DecoderCounters counters);
    }

    public final TaskDispatcher owner;
    public final int kind;
    public final Object argument;

    public EventRunnable(TaskDispatcher owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        Object listener = this.owner.getSecondary();
        if (!(listener instanceof Listener)) {
            return;
        }
        if (this.kind == 28) {
            ((Listener) listener).onAudioTrackInitialized((AudioTrackConfig) this.argument);
        } else {
            DecoderCounters counters = (DecoderCounters) this.argument;
            counters.ensureUpdated();
            ((Listener) listener).onAudioDisabled(counters);
        }
    }
}
