package flows;

import kotlin.Lazy;
import kotlinx.coroutines.CompletableDeferred;

/**
 * A collection in progress: completion gets its end (a FlowFailure on error), closer is the
 * resource it opens on first use.
 */
public final class FlowCollector {
    public final CompletableDeferred<Object> completion;
    public final Lazy<Object> closer;

    public FlowCollector(CompletableDeferred<Object> completion, Lazy<Object> closer) {
        this.completion = completion;
        this.closer = closer;
    }
}
