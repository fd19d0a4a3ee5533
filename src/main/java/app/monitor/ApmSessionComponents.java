/*
 * Bundles the parts that SessionFactory builds for one session: the session record, an optional
 * web view trace listener, the power callback and the UI hangs handler.
 */
package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import model.SessionItem;

import power.PowerManagementCallback;

import uihangs.UiHangsHandler;

import webview.WebViewTraceListener;

public final class ApmSessionComponents {
    public final WebViewTraceListener traceListener;
    public final PowerManagementCallback powerCallback;
    public final SessionItem session;
    public final UiHangsHandler uiHangsHandler;

    public ApmSessionComponents(SessionItem sessionItem, WebViewTraceListener galraRioListener, PowerManagementCallback powerManagementCallback, UiHangsHandler uiHangsHandler) {
        // Only the power callback and hangs handler are null-checked; the session and trace
        // listener may be null, and TraceSourceFactory can return a null listener.
        Intrinsics.checkNotNullParameter(powerManagementCallback, "powerManagementCallback");
        Intrinsics.checkNotNullParameter(uiHangsHandler, "uiHangsHandler");
        this.session = sessionItem;
        this.traceListener = galraRioListener;
        this.powerCallback = powerManagementCallback;
        this.uiHangsHandler = uiHangsHandler;
    }
}
