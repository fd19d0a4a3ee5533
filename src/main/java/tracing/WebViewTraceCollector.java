package tracing;

/**
 * Where the WebView traces are collected (app.components.SdkCore.getSessionRepository); it goes
 * into the traces' state (app.tasks2.GalraRioState). No first-commit line reads a member of it.
 */
public final class WebViewTraceCollector {
}
