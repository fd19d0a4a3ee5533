package app.camera3;

/* As used by app.bridge.MultiplexHandler (completeLoad / onItemChanged, run by tasks.DispatchRunnable kind 6): a media source merged from several parts. */
/** One group of tracks a media part offers (its id and the formats of its tracks). */
public final class LifecycleScopeKt {
    public final String id;
    public final Object[] formats;

    public LifecycleScopeKt(String id, Object... formats) {
        this.id = id;
        this.formats = formats;
    }
}
