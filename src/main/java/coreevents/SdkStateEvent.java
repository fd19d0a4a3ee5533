package coreevents;

/** The SDK became enabled (true) or disabled (false). */
public final class SdkStateEvent {
    public final boolean enabled;

    public SdkStateEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
