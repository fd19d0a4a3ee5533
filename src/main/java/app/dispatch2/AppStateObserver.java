package app.dispatch2;

import java.util.function.Supplier;

/** Forwards app foreground/background transitions: foreground events go to the sink sinkProvider gives. */
public final class AppStateObserver {
    public final Supplier sinkProvider;
    public final Object owner;

    public AppStateObserver(Supplier sinkProvider, Object owner) {
        this.sinkProvider = sinkProvider;
        this.owner = owner;
    }
}
