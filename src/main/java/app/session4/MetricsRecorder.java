package app.session4;

/**
 * The APM transport client (SdkCore.getTransportClient()) that velretia.ActiveFlowTracker holds
 * for sending app-flow metrics; its callers in this build only hold it.
 */
public interface MetricsRecorder {
}
