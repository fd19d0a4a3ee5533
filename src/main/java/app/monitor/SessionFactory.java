/*
 * Builds the component bundle for one session from a numeric session id. It creates a SessionItem
 * carrying the id and asks the trace factory for an optional web view listener for the same id. It
 * then asks the CrashRequestFactory for a power callback bound to that item and builds a
 * UiHangsHandler from the APM configuration and trace handler. Because the callback and the bundle
 * share the one SessionItem, power events recorded later show up in the bundled session.
 */
package app.monitor;

import app.runner.EmojiTypefaceHolder;

import kotlin.jvm.internal.Intrinsics;

import camera.TabSelectedListener;

import model.SessionItem;

import app.components.SdkCore;

import app.frame.FrameCallbackDispatcher;
import uihangs.UiHangsHandler;

import power.PowerManagementCallback;

import app.milatia.MilaTiaProvider;

import apm.ApmConfigurationProvider;

import app.log.Transformer;

import provider.ConfigProvider;

import webview.WebViewTraceListener;

public final class SessionFactory implements Transformer {
    public final TraceSourceFactory traceFactory;
    public final CrashRequestFactory powerCallbackFactory;
    public final ConfigProvider configProvider;

    public SessionFactory(TraceSourceFactory traceSourceFactory, CrashRequestFactory crashRequestFactory, ConfigProvider configProvider) {
        this.traceFactory = traceSourceFactory;
        this.powerCallbackFactory = crashRequestFactory;
        this.configProvider = configProvider;
    }

    @Override
    public final Object transform(Object obj) {
        WebViewTraceListener traceListener;
        long iLongValue = ((Number) obj).longValue();
        SessionItem sessionItem = new SessionItem();
        sessionItem.id = iLongValue;
        TraceSourceFactory traceSourceFactory = this.traceFactory;
        // With no trace factory the listener stays null, which ApmSessionComponents accepts.
        if (traceSourceFactory != null) {
            traceListener = (WebViewTraceListener) traceSourceFactory.transform(Long.valueOf(iLongValue));
        } else {
            traceListener = null;
        }
        // The cast on the next line needs powerCallbackFactory to be of kind 0; kind 1 casts its
        // input to JSONObject and would fail on a SessionItem.
        Object objTransform = this.powerCallbackFactory.transform(sessionItem);
        PowerManagementCallback powerStateCallback = (PowerManagementCallback) objTransform;
        ConfigProvider configProvider = this.configProvider;
        configProvider.getClass();
        EmojiTypefaceHolder maxSlowRender = MilaTiaProvider.milaTiaManager;
        ApmConfigurationProvider config = SdkCore.getApmConfigurationProvider();
        // Throws if the SDK core returns no APM configuration provider.
        Intrinsics.checkNotNullExpressionValue(config, "getApmConfigurationProvider()");
        FrameCallbackDispatcher traceHandler = MilaTiaProvider.getTraceHandler();
        TabSelectedListener webViewErrorManager = new TabSelectedListener(1);
        UiHangsHandler uiHangsHandler = new UiHangsHandler(config, traceHandler, webViewErrorManager);
        return new ApmSessionComponents(sessionItem, traceListener, powerStateCallback, uiHangsHandler);
    }
}
