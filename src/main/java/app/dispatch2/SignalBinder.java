package app.dispatch2;

import app.flows.config.VelreTiaSettings;
import networklog.KeyedEventConsumer;
import session.Session;
import signals.SignalSource;

/**
 * As used by its caller (app.components.ComponentSet, the app flows' session consumer): while
 * app flows are enabled, tells the signal source a session is done with.
 */
public final class SignalBinder implements KeyedEventConsumer {
    public final SignalSource signalSource;
    public final VelreTiaSettings settings;

    public SignalBinder(SignalSource signalSource, VelreTiaSettings settings) {
        this.signalSource = signalSource;
        this.settings = settings;
    }

    @Override
    public void accept(String eventKey, Session session) {
        if (settings.isEnabled()) {
            signalSource.clearSession(session.sessionId);
        }
    }
}
