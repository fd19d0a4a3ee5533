package modules;

import app.syrivex.ComposeSpanStore;
import networklog.KeyedEventConsumer;
import session.Session;

/**
 * As used by its caller (app.components.ComponentSet, the span store's session consumer): once a
 * session is handed on, the stored compose spans are done with and deleted.
 */
public final class ModuleHolder implements KeyedEventConsumer {
    public final ComposeSpanStore spanStore;

    public ModuleHolder(ComposeSpanStore spanStore) {
        this.spanStore = spanStore;
    }

    @Override
    public void accept(String eventKey, Session session) {
        spanStore.clearSpans();
    }
}
