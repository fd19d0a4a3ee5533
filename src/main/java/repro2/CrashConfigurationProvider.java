package repro2;

/**
 * The crash reporting settings the early-crash handler is configured with (held by
 * crash.config.CrashConfigHolder); its members are added by the code that reads them.
 */
public class CrashConfigurationProvider {
}
