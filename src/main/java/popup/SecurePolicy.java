package popup;

/** Whether a popup window is secure (Android's SecureFlagPolicy); Inherit follows the parent window. */
public enum SecurePolicy {
    Inherit,
    SecureOn,
    SecureOff
}
