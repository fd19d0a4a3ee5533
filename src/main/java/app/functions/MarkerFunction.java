package app.functions;

/**
 * Declares no methods; it only adds the kotlin.Function supertype.
 */
public interface MarkerFunction extends kotlin.Function {}
