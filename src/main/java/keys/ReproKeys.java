package keys;

import kotlin.Pair;

/**
 * The crash reporting switches the server sends, each as (preference key, default value): crash
 * reporting and non-fatal reporting are on until the server turns them off; the metadata
 * callback and the immediate metadata sync are off until turned on.
 */
public final class ReproKeys {
    public static final Pair crashReporting = new Pair("CRASH_REPORTING_AVAILABILITY", Boolean.TRUE);
    public static final Pair crashMetaData = new Pair("CRASH_METADATA_CALLBACK_ENABLED", Boolean.FALSE);
    public static final Pair nonFatal = new Pair("NON_FATAL_REPORTING_AVAILABILITY", Boolean.TRUE);
    public static final Pair metadataSync = new Pair("METADATA_IMMEDIATE_SYNC_AVAILABILITY", Boolean.FALSE);

    private ReproKeys() {
    }
}
