package eventbus;

/**
 * As used by its callers (app.components.SdkCore.getEventRegistrar, app.util.ApmConfigProvider):
 * the SDK's one event registrar, which the screen loading feature holds.
 */
public final class EventComponentRegistrar {
}
