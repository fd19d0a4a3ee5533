package app.media;

import app.camera3.LifecycleScopeKt;

/* As used by app.bridge.MultiplexHandler (completeLoad / onItemChanged, run by tasks.DispatchRunnable kind 6): a media source merged from several parts. */
/** An ordered array of track groups (a part's own, or all parts' together). */
public final class CompositeSource {
    public final int count;
    private final LifecycleScopeKt[] groups;

    public CompositeSource(LifecycleScopeKt... groups) {
        this.groups = groups;
        this.count = groups.length;
    }

    public LifecycleScopeKt get(int index) {
        return groups[index];
    }
}
