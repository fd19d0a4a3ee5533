package shapes;

import app.util.BugReportUtils;

/** As used by its caller (app.ixdador.MilaTiaController.createSnapshot, which nothing calls): a copy of its values. */
public final class KeySetView2 {
    public BugReportUtils traceHandler, traceProvider, fallbackProvider, sessionProvider;
    public IntEncoding featureConfig, durationValue, uiTracesCache, scaleValue;
    public IntHolder primaryCounter, logger, activeTrace, fallbackTrace;

    public KeySetView2(int unused) {
    }
}
