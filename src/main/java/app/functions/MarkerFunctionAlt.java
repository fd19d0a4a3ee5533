package app.functions;

/**
 * Declares no methods; it only adds the nj.c_2 supertype.
 */
public interface MarkerFunctionAlt extends kotlin.Function {}
