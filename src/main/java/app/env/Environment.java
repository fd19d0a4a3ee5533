package app.env;

/**
 * The SDK's run environment as app.globals.Globals holds it. app.concurrent2.MonitoredSingleExecutor
 * reads it before the settings it takes its thresholds from; no first-commit line reads a member.
 */
public final class Environment {
}
