package app.diagnostics;

import tuples.KeyValuePair;

public abstract class DiagnosticsKeys {
    /**
     * Key paired with its default value, true.
     */
    public static final KeyValuePair crashDiagnosticsAvailable = new KeyValuePair("is_crash_diagnostics_available", Boolean.TRUE);

    /**
     * A default of -1 stands for no baseline recorded yet.
     */
    public static final KeyValuePair osExitInfoTimeBaseline = new KeyValuePair("os_exit_info_time_baseline", -1L);
}
