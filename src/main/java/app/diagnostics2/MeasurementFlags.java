/*
 * String constants naming two attribution feature flags; the private constructor keeps the class
 * from being instantiated.
 */
package app.diagnostics2;

/**
 * Names of the measurement service's feature flags.
 */
public final class MeasurementFlags {
    public static final String REGISTER_TRIGGER_RETRIES = "measurement.rb.attribution.register_trigger_retries";
    public static final String CLASSIFY_TRIGGER_ERRORS = "measurement.rb.attribution.classify_trigger_errors";

    private MeasurementFlags() {
    }
}
