package app.routing;

/** The routing state of a telemetry event: the component key it is for and its report config (app.util.ReportConfig). */
public final class StartRoutingCoroutine {
    public Object key;
    public Object config;
}
