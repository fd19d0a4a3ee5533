package component;

/**
 * Written from its caller (anr.AnrReporter.getLazyCache's default kind, which reads it under the
 * SdkCore lock): the SDK's shared component, one per process (app.components.SdkCore.getComponent).
 * Its callers read none of its members yet.
 */
public final class SdkComponent {
}
