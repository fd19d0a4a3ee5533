package repro;

/** Written from its callers (lorsarix.CrashSyncTask): the fatal hangs' repro configuration. */
public interface ReproConfig extends tasks.ReproConfigurations {
}
