/*
 * Name-and-default pairs for diagnostics settings: crash diagnostics defaults to true, and the
 * exit-info time baseline defaults to -1.
 */
package app.diagnostics;

import kotlin.Pair;

public abstract class DiagnosticsKeys {
    public static final Pair crashDiagnosticsAvailable = new Pair("is_crash_diagnostics_available", Boolean.TRUE);

    public static final Pair osExitInfoTimeBaseline = new Pair("os_exit_info_time_baseline", -1L);
}
