package repro;

/** As used by its callers (lorsarix.CrashSyncTask): the fatal hangs' repro configuration. */
public interface ReproConfig extends tasks.ReproConfigurations {
}
