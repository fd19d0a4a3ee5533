package app.clips.ui2;

/** A deferred request whose value app.processing.Processor runs (app.tasks.CallableTask's default kind). */
public final class ClipRequest {
    public final Object value;

    public ClipRequest(Object value) {
        this.value = value;
    }
}
