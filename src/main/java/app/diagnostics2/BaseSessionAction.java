/*
 * Base for session actions that reach ServiceHost services through host: each getter casts host,
 * reads one service field, passes it to ServiceHost.requireReady and returns it, and checkState
 * passes the timer to requireTimerReady before calling its checkTimerState.
 */
package app.diagnostics2;

public abstract class BaseSessionAction extends EventBus {

    @Override
    public final void checkState() {
        // If host does not hold a ServiceHost, this cast and the ones in the getters throw
        // ClassCastException.
        final SessionTimer sessionTimer = ((ServiceHost) this.host).timer;
        ServiceHost.requireTimerReady(sessionTimer);
        sessionTimer.checkTimerState();
    }

    public final RecorderSession getRecorder() {
        final RecorderSession recorderSession = ((ServiceHost) this.host).recorder;
        ServiceHost.requireReady(recorderSession);
        return recorderSession;
    }

    public final SessionState getBuffer() {
        final SessionState sessionState = ((ServiceHost) this.host).sessionState;
        ServiceHost.requireReady(sessionState);
        return sessionState;
    }

    public final MetricsSession getMetrics() {
        final MetricsSession metricsSession = ((ServiceHost) this.host).metrics;
        ServiceHost.requireReady(metricsSession);
        return metricsSession;
    }

    public BaseSessionAction(final ServiceHost serviceHost) {
        super(serviceHost);
    }

}
