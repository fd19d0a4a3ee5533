package repro2;

/** The crash reporting settings the SDK core hands out (repro2.ReproConfig). */
public interface CrashReportingConfig {
    boolean isCrashReportingAvailable();
}
