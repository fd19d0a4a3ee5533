package capture.modes;

/**
 * Modes in which fields are captured.
 */
public enum CaptureMode{
    /**
     * Capturing is disabled
     */
    DISABLED,
    /**
     * Capturing is enabled for the required fields only
     */
    ENABLED_WITH_REQUIRED_FIELDS,
    /**
     * Capturing is enabled for the optional fields as well
     */
    ENABLED_WITH_OPTIONAL_FIELDS
}
