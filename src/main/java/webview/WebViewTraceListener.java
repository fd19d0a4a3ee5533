package webview;

/** As used by its caller (app.monitor.ApmSessionComponents): a UI trace's WebView listener (the one running is app.webview.GalraRioListener). */
public class WebViewTraceListener {
}
