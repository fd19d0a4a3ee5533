package app.sessionready;

/** As seen from its maker (app.util.ServiceLocator.createSessionTracker, held weakly by SdkCore): the shared session tracker. */
public final class SessionTracker {
}
