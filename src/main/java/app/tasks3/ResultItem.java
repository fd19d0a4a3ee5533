package app.tasks3;

import app.media.CompositeSource;
import app.media.SourceItem;

/* As used by app.bridge.MultiplexHandler (completeLoad / onItemChanged, run by tasks.DispatchRunnable kind 6): a media source merged from several parts. */
/** One part of a merged media source: its track groups once it is prepared. */
public final class ResultItem implements SourceItem {
    public CompositeSource sources;

    /** Checks the part is prepared (its track groups are known). */
    public void load() {
        if (sources == null) {
            throw new IllegalStateException("Media part is not prepared yet");
        }
    }
}
