package app.tasks3;

import app.media.CompositeSource;

/* As used by app.bridge.MultiplexHandler (completeLoad / onItemChanged, run by tasks.DispatchRunnable kind 6): a media source merged from several parts. */
/**
 * A media source merged from its parts: pendingCount parts are still preparing; once none is,
 * combined holds every part's track groups and the listener is told.
 */
public final class ResultAggregator {
    /** Told when all parts are prepared, and when a part asks to go on loading. */
    public interface Listener {
        void onAllLoaded(ResultAggregator aggregator);

        void onItemChanged(ResultAggregator aggregator);
    }

    public final ResultItem[] resources;
    public final Listener listener;
    public int pendingCount;
    public CompositeSource combined;

    public ResultAggregator(ResultItem[] resources, Listener listener) {
        this.resources = resources;
        this.listener = listener;
        this.pendingCount = resources.length;
    }
}
