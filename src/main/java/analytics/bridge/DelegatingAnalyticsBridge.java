/*
 * Implements the analytics bridge by forwarding each call, unchanged, to another bridge that is
 * supplied once at construction. The class adds no state, checks or transformation of its own, and
 * every method is final, so a caller sees exactly what the wrapped bridge accepts, returns or
 * throws.
 */
package analytics.bridge;

import app.diagnostics2.AnalyticsBridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class DelegatingAnalyticsBridge extends AbstractAnalyticsBridge {
    /**
     * The wrapped bridge that receives every call; it is public and final, so it can be read from
     * outside but never replaced after construction.
     */
    public final AnalyticsBridge delegate;

    /**
     * The constructor does not check for null, so a null bridge is stored as-is and fails with a
     * NullPointerException on the first forwarded call.
     */
    public DelegatingAnalyticsBridge(AnalyticsBridge bridge) {
        this.delegate = bridge;
    }

    @Override // analytics.bridge.AbstractAnalyticsBridge, app.diagnostics2.AnalyticsBridge
    public final void setConditionalUserProperty(String origin, String name, Bundle value) {
        // The origin, name and Bundle reach the delegate as the same references, so any change the
        // delegate makes to the Bundle is visible to the caller.
        this.delegate.setConditionalUserProperty(origin, name, value);
    }

    @Override // analytics.bridge.AbstractAnalyticsBridge, app.diagnostics2.AnalyticsBridge
    public final void setUserId(String id) {
        this.delegate.setUserId(id);
    }

    @Override // analytics.bridge.AbstractAnalyticsBridge, app.diagnostics2.AnalyticsBridge
    public final void clearConditionalUserProperty(String name) {
        this.delegate.clearConditionalUserProperty(name);
    }

    @Override // analytics.bridge.AbstractAnalyticsBridge, app.diagnostics2.AnalyticsBridge
    public final String getAppId() {
        return this.delegate.getAppId();
    }

    @Override // analytics.bridge.AbstractAnalyticsBridge, app.diagnostics2.AnalyticsBridge
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override // analytics.bridge.AbstractAnalyticsBridge, app.diagnostics2.AnalyticsBridge
    public final long getCurrentTimeMillis() {
        // The time comes from the delegate's clock and not from System.currentTimeMillis here, so
        // a test delegate can control it.
        return this.delegate.getCurrentTimeMillis();
    }

    @Override // analytics.bridge.AbstractAnalyticsBridge, app.diagnostics2.AnalyticsBridge
    public final List getConditionalUserProperties(String origin, String name) {
        // Returns the delegate's raw List itself and not a copy; element types are whatever the
        // delegate puts in it.
        return this.delegate.getConditionalUserProperties(origin, name);
    }

    @Override // analytics.bridge.AbstractAnalyticsBridge, app.diagnostics2.AnalyticsBridge
    public final void setDefaultEventParameters(Bundle initialParams) {
        this.delegate.setDefaultEventParameters(initialParams);
    }

    @Override // analytics.bridge.AbstractAnalyticsBridge, app.diagnostics2.AnalyticsBridge
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override // analytics.bridge.AbstractAnalyticsBridge, app.diagnostics2.AnalyticsBridge
    public final int getMaxUserProperties(String packageName) {
        return this.delegate.getMaxUserProperties(packageName);
    }

    @Override // analytics.bridge.AbstractAnalyticsBridge, app.diagnostics2.AnalyticsBridge
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        // The includeInternal flag is passed straight through, and the delegate's raw Map is
        // returned without filtering or copying.
        return this.delegate.getUserProperties(origin, name, includeInternal);
    }

    @Override // analytics.bridge.AbstractAnalyticsBridge, app.diagnostics2.AnalyticsBridge
    public final void logEvent(String origin, String name, Bundle params) {
        // Events go out one call at a time with no buffering, so ordering and threading follow the
        // delegate alone.
        this.delegate.logEvent(origin, name, params);
    }

    @Override // analytics.bridge.AbstractAnalyticsBridge, app.diagnostics2.AnalyticsBridge
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }
}
