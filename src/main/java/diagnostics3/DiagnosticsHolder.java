/*
 * Exposes the registry's diagnostics tracer as a static field, fetched once at class
 * initialization.
 */
package diagnostics3;

import app.diagnostics4.DiagnosticsTracer;

import registry.ExecutorRegistry;

public abstract class DiagnosticsHolder {
    public static final DiagnosticsTracer diagnosticsExecutor = ExecutorRegistry.getTracer();
}
