/*
 * Holds four crash-reporting flags, each backed by a PreferenceKey delegate that reads an internal
 * boolean preference. A getter passes the matching KProperty from $$delegatedProperties to the
 * delegate's get, so the array order is part of the contract: ReproModes reads index 2 for the
 * non-fatal flag. The same delegates are also exposed under plain field names.
 */
package repro2;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import preferences.PreferenceKeyFactory;

import keys.ReproKeys;

import com.google.android.gms.internal.measurement.N2_2;

import instabug.prefs.PreferenceKey;

/**
 * Represents the ReproConfig class which implements CrashReportingConfig.
 * Provides methods to manage and access crash reporting configurations.
 */
public final class ReproConfig implements CrashReportingConfig, components.CoreComponent {
    /**
     * The order is 0 crash reporting, 1 metadata callback, 2 non-fatal reporting and 3 immediate
     * metadata sync. Reordering shifts every lookup by index.
     */
    public static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(ReproConfig.class, "isCrashReportingAvailable", "isCrashReportingAvailable()Z", 0), N2_2.s(Reflection.class, ReproConfig.class, "isCrashMetaDataCallbackEnabled", "isCrashMetaDataCallbackEnabled()Z", 0), new PropertyReference1Impl(ReproConfig.class, "isNonFatalReportingAvailable", "isNonFatalReportingAvailable()Z", 0), new PropertyReference1Impl(ReproConfig.class, "isMetadataImmediateSyncAvailable", "isMetadataImmediateSyncAvailable()Z", 0)};
    public final PreferenceKey crashReportingAvailable$delegate;
    public final PreferenceKey crashMetaDataCallbackEnabled$delegate;
    public final PreferenceKey nonFatalReportingAvailable$delegate;
    public final PreferenceKey metadataImmediateSyncAvailable$delegate;
    /** The same handles and delegates under the names the features-response handler uses. */
    public static final KProperty[] properties = $$delegatedProperties;
    /**
     * These refer to the same PreferenceKey objects as the $delegate fields, not to copies.
     */
    public final PreferenceKey crashReportingAvailable;
    public final PreferenceKey crashMetaDataCallbackEnabled;
    public final PreferenceKey nonFatalReportingAvailable;
    public final PreferenceKey metadataImmediateSyncAvailable;

    public final boolean isCrashReportingAvailable() {
        KProperty property = $$delegatedProperties[0];
        // Passes the property at index 0 with this as receiver, then casts the delegate's result
        // to Boolean.
        return (Boolean) this.crashReportingAvailable$delegate.get(property, this);
    }

    public ReproConfig() {
        // Each flag is an internal boolean preference keyed by its ReproKeys constant.
        PreferenceKey propertyDelegate = PreferenceKeyFactory.internalBool(ReproKeys.crashReporting);
        this.crashReportingAvailable$delegate = propertyDelegate;
        PreferenceKey propertyDelegate2 = PreferenceKeyFactory.internalBool(ReproKeys.crashMetaData);
        this.crashMetaDataCallbackEnabled$delegate = propertyDelegate2;
        PreferenceKey propertyDelegate3 = PreferenceKeyFactory.internalBool(ReproKeys.nonFatal);
        this.nonFatalReportingAvailable$delegate = propertyDelegate3;
        PreferenceKey propertyDelegate4 = PreferenceKeyFactory.internalBool(ReproKeys.metadataSync);
        this.metadataImmediateSyncAvailable$delegate = propertyDelegate4;
        // Assigned after the delegates, so both sets of fields share each instance.
        this.crashReportingAvailable = propertyDelegate;
        this.crashMetaDataCallbackEnabled = propertyDelegate2;
        this.nonFatalReportingAvailable = propertyDelegate3;
        this.metadataImmediateSyncAvailable = propertyDelegate4;
    }
}
