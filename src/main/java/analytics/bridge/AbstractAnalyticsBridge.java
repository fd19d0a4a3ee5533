package analytics.bridge;

import app.diagnostics2.AnalyticsBridge;

/**
 * Base class for {@link AnalyticsBridge} implementations.
 */
public abstract class AbstractAnalyticsBridge implements AnalyticsBridge {
}
