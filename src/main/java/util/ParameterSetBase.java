package util;

/** Base of the app.params value sets (ParameterSetA, ParameterSetB). */
public abstract class ParameterSetBase {
}
