/*
 * Reads a features response (a JSON string) into persisted crash settings, applies mode levels,
 * and runs one-time preference migrations, with the feature chosen by the type given at
 * construction. Type 0 stores the crashes.exit_info enabled flag, type 1 the anr and anr_v2 flags,
 * type 2 the android_user_termination settings, and any other type the crash_reporting flag plus
 * three crashes sub-flags. onModesChanged turns an integer level from the modes map into enable
 * flags for types 1 and 2. reset copies an older stored value into the current delegates and then
 * sets a migrated flag so the copy happens once. Exceptions while parsing are caught, never thrown
 * to the caller.
 */
package app.features2;

import repro.config.ConfigStore;

import app.logging.Logger2;

import app.wrapper.AppContextProvider;

import kotlin.reflect.KProperty;


import android.content.SharedPreferences;

import java.util.Map;

import kotlin.Result.Failure;
import app.result.ResultUnwrapper;
import kotlin.Unit;

import org.json.JSONObject;

import anr.capabilities.AnrCapabilities;
import anr.capabilities.DefaultAnrCapabilities;
import app.crash.CrashPrefs;
import app.crashdiagnostics.DiagnosticsLocator;
import app.legacy.IntEncoding;
import app.store.StoreHolder;
import app.terminations.TerminationsLocator;
import app.util.ErrorLogger;
import app.util.ResultHelper;
import app.util.ResultReporter;
import app.util.StreamUtils;
import app.cache.InstanceCache;
import repro2.ReproConfig;
import rensafen.RensaFenGate;
import rensafen.RensaFenState;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one feature, and each method switches on type: 0 exit info diagnostics, 1
 * ANR, 2 app terminations, and any other value crash reporting.
 */
public final class FeaturesResponseHandler implements ConfigStore {
    public final int type;

    public FeaturesResponseHandler(int type) {
        this.type = type;
    }

    private void noOp() {
    }

    /**
     * Writes go through property delegates with the matching KProperty handle; in every branch a
     * null content string parses nothing.
     */
    @Override
    public final void parseConfigurations(String content) {
        // result holds Unit on success or the failure value from ResultHelper.failure; the error
        // paths pull a throwable back out with ResultUnwrapper.exceptionOrNull.
        Object result = null;
        Object unit = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                // Preset to Unit so a response that lacks crashes or exit_info counts as a success
                // and stores nothing.
                result = unit;
                if (content != null) {
                    try {
                        // optJSONObject gives null for a missing or non-object key, so absent
                        // sections are skipped quietly; malformed JSON throws from the constructor
                        // and is caught below.
                        JSONObject crashes = new JSONObject(content).optJSONObject("crashes");
                        if (crashes != null) {
                            JSONObject object = crashes.optJSONObject("exit_info");
                            if (object != null) {
                                // optBoolean with no default yields false when the key is missing,
                                // so {"crashes":{"exit_info":{}}} stores false.
                                boolean exitInfoEnabled = object.optBoolean("enabled");
                                DiagnosticsAvailability diagnostics =
                                        (DiagnosticsAvailability) (DiagnosticsSettings) DiagnosticsLocator.settings.getValue();
                                // getClass() throws NullPointerException if the locator returned
                                // null, before any write happens.
                                diagnostics.getClass();
                                // Index 0 is the isDiagnosticsAvailable reference built in the
                                // DiagnosticsAvailability static block; the delegate receives it
                                // along with the new value.
                                KProperty handle = DiagnosticsAvailability.properties[0];
                                Boolean flag = exitInfoEnabled;
                                diagnostics.availability.setValue(handle, flag);
                            }
                        }
                    } catch (Throwable t) {
                        result = ResultHelper.failure(t);
                    }
                    // Reporting runs only for non-null content, after either success or a caught
                    // failure.
                    ResultReporter.report(result, "Something went wrong parsing crash diagnostics response", true);
                    ResultUnwrapper.exceptionOrNull(result);
                    return;
                }
                // Null content returns without parsing or reporting.
                return;
            }
            case 1: {
                if (content != null) {
                    try {
                        JSONObject crashes = new JSONObject(content).optJSONObject("crashes");
                        if (crashes != null) {
                            // Missing keys read as false, so {"crashes":{"anr":true}} stores anr
                            // true and anr_v2 false.
                            boolean fApply = crashes.optBoolean("anr");
                            // The secondary store is cast to DefaultAnrCapabilities; a different
                            // implementation throws ClassCastException, which the catch turns into
                            // a logged failure.
                            DefaultAnrCapabilities caps = (DefaultAnrCapabilities) StoreHolder.getSecondaryStore();
                            caps.getClass();
                            KProperty[] props = DefaultAnrCapabilities.properties;
                            KProperty handle0 = props[0];
                            Boolean flagB = Boolean.valueOf(fApply);
                            caps.anrAvailableDelegate.setValue(handle0, flagB);
                            boolean fApply2 = crashes.optBoolean("anr_v2");
                            DefaultAnrCapabilities caps2 = (DefaultAnrCapabilities) StoreHolder.getSecondaryStore();
                            caps2.getClass();
                            // Handles are indexed by the order of
                            // DefaultAnrCapabilities.properties, and the anr_v2 delegate takes
                            // index 2, not 1.
                            KProperty handle1 = props[2];
                            Boolean flagB2 = Boolean.valueOf(fApply2);
                            caps2.anrV2AvailableDelegate.setValue(handle1, flagB2);
                            // Unit is set only after both writes; if crashes is absent, result
                            // stays null.
                            result = unit;
                        }
                    } catch (Throwable t) {
                        result = ResultHelper.failure(t);
                    }
                }
                // A throwable from the result is logged twice with the same message, through
                // Logger2 at level 0 and through ErrorLogger under IBG-Core.
                Throwable th = ResultUnwrapper.exceptionOrNull(result);
                if (th != null) {
                    String s = StreamUtils.messageWithCause("Something went wrong while parsing ANR from features response ", th);
                    Logger2.log(0, s, th);
                    ErrorLogger.error("IBG-Core", s, th);
                }
                return;
            }
            case 2: {
                if (content != null) {
                    try {
                        Object obj;
                        try {
                            // getJSONObject throws when any level of the path is missing, so this
                            // inner try turns a missing section or bad JSON into a failure value.
                            obj = new JSONObject(content).getJSONObject("crashes").getJSONObject("android_user_termination");
                        } catch (Throwable t) {
                            obj = ResultHelper.failure(t);
                        }
                        Object optVal;
                        // A failure value becomes null, and the null check below then routes it to
                        // the disable step after the outer try.
                        if (obj instanceof Failure) {
                            optVal = null;
                        } else {
                            optVal = obj;
                        }
                        JSONObject jsonObj = (JSONObject) optVal;
                        if (jsonObj != null) {
                            TerminationsLocator holder2 = TerminationsLocator.instance;
                            RensaFenGate gate = TerminationsLocator.getConfig();
                            // Defaults apply per key: enabled false, time_between_sessions 30000,
                            // logs_percentage 0.3; {"enabled":true} stores true, 30000 and 0.3.
                            boolean enabled = jsonObj.optBoolean("enabled", false);
                            RensaFenState state = (RensaFenState) gate;
                            state.getClass();
                            KProperty[] props = RensaFenState.properties;
                            // Handles 0, 1 and 2 of RensaFenState.properties match the
                            // availability, threshold and ratio delegates in that order.
                            state.isAvailableDelegate.setValue(props[0], Boolean.valueOf(enabled));
                            long thresh = jsonObj.optLong("time_between_sessions", 30000L);
                            state.thresholdDelegate.setValue(props[1], Long.valueOf(thresh));
                            // The 0.3F default is widened to double for optDouble and narrowed
                            // back, giving exactly 0.3F again.
                            float ratio = (float) jsonObj.optDouble("logs_percentage", 0.3F);
                            state.stateRatioDelegate.setValue(props[2], Float.valueOf(ratio));
                            // Only this success path returns early and skips the disable step
                            // below.
                            return;
                        }
                    } catch (Throwable t) {
                        // The outer catch takes failures from the locator lookup, the cast or the
                        // delegate writes.
                        result = ResultHelper.failure(t);
                    }
                }
                // result is non-null here only when the outer catch ran; a missing section leaves
                // it null.
                Throwable th = ResultUnwrapper.exceptionOrNull(result);
                if (th != null) {
                    String s = StreamUtils.messageWithCause(null, th);
                    Logger2.log(0, s, th);
                    ErrorLogger.error("Something went wrong while parsing App terminations from features response ", s, th);
                }
                // Every path that did not return at the success point, including null content, a
                // missing section and any failure, marks terminations unavailable, while the
                // threshold and ratio keep their stored values.
                TerminationsLocator holder2 = TerminationsLocator.instance;
                RensaFenGate gate = TerminationsLocator.getConfig();
                Boolean falseVal = Boolean.FALSE;
                RensaFenState state = (RensaFenState) gate;
                state.getClass();
                KProperty hFalse = RensaFenState.properties[0];
                state.isAvailableDelegate.setValue(hFalse, falseVal);
                return;
            }
            default: {
                // Preset to Unit so that only a caught exception leads to logging.
                result = unit;
                if (content != null) {
                    try {
                        JSONObject json = new JSONObject(content);
                        // crash_reporting is read at the top level and defaults to false; the
                        // other three flags sit under crashes.
                        boolean crashFlag = json.optBoolean("crash_reporting");
                        JSONObject crashes = json.optJSONObject("crashes");
                        // When crashes is absent, each flag takes the same default as its
                        // optBoolean call, so {"crash_reporting":true} stores true, false, true,
                        // false.
                        boolean metaCallbackFlag = crashes != null ? crashes.optBoolean("metadata_callback", false) : false;
                        boolean nonFatalFlag = crashes != null ? crashes.optBoolean("non_fatal", true) : true;
                        boolean realtimeFlag = crashes != null ? crashes.optBoolean("realtime_metadata", false) : false;

                        ReproConfig cfg = (ReproConfig) InstanceCache.reproConfigLazy.getValue();
                        cfg.getClass();
                        // Indexes 0 to 3 follow the order of ReproConfig.properties and must match
                        // the four delegates written below.
                        KProperty[] props = ReproConfig.properties;
                        cfg.crashReportingAvailable.setValue(props[0], Boolean.valueOf(crashFlag));
                        cfg.crashMetaDataCallbackEnabled.setValue(props[1], Boolean.valueOf(metaCallbackFlag));
                        cfg.nonFatalReportingAvailable.setValue(props[2], Boolean.valueOf(nonFatalFlag));
                        cfg.metadataImmediateSyncAvailable.setValue(props[3], Boolean.valueOf(realtimeFlag));

                        // The info line is logged only after all four writes have succeeded.
                        ErrorLogger.info("IBG-CR", "Crash reporting enabled = " + crashFlag);
                    } catch (Throwable t) {
                        result = ResultHelper.failure(t);
                    }
                    // This logging sits inside the non-null check, so null content leaves nothing
                    // to report.
                    Throwable th = ResultUnwrapper.exceptionOrNull(result);
                    if (th != null) {
                        String s = StreamUtils.messageWithCause("Something went wrong while parsing crash_reporting from features response", th);
                        Logger2.log(0, s, th);
                        ErrorLogger.error("IBG-CR", s, th);
                    }
                }
                return;
            }
        }
    }

    /**
     * Only types 1 and 2 read a level; types 0 and default just reject a null map.
     */
    @Override
    public final void onModesChanged(Map modes) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(modes, "modesMap");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(modes, "modesMap");
                // The int key is autoboxed to Integer; a missing key leaves both flags unchanged,
                // and a non-Integer value throws ClassCastException.
                Integer levelObj = (Integer) modes.get(16);
                if (levelObj != null) {
                    int level = levelObj.intValue();
                    AnrCapabilities caps = StoreHolder.getSecondaryStore();
                    // Levels map to flags: 0 or below turns both off, 1 turns on only enabledV2,
                    // and 2 or more turns on both.
                    boolean enabledV2 = level > 0;
                    ((DefaultAnrCapabilities) caps).enabledV2 = enabledV2;
                    boolean enabledV1 = level > 1;
                    ((DefaultAnrCapabilities) caps).enabledV1 = enabledV1;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(modes, "modesMap");
                // Same scheme for this key: 1 enables only reproUploadEnabled, and 2 or more also
                // enables rensaFenEnabled.
                Integer level = (Integer) modes.get(64);
                if (level != null) {
                    int lv = level.intValue();
                    TerminationsLocator holder = TerminationsLocator.instance;
                    RensaFenGate gate = TerminationsLocator.getConfig();

                    boolean reproUploadEnabled = lv > 0;
                    ((RensaFenState) gate).reproUploadEnabled = reproUploadEnabled;
                    boolean rensaFenEnabled = lv > 1;
                    ((RensaFenState) gate).rensaFenEnabled = rensaFenEnabled;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(modes, "modesMap");
                return;
        }
    }

    /**
     * Each branch copies older stored values once, guarded by a migrated flag in CrashPrefs; type
     * 0 has nothing to migrate.
     */
    @Override
    public final void reset() {
        switch (this.type) {
            case 0:
                return;
            case 1: {
                SharedPreferences prefs = CrashPrefs.getPreferences();
                // Missing preferences count as not yet migrated.
                boolean migrated = prefs != null ? prefs.getBoolean("is_anr_migrated", false) : false;
                if (migrated) {
                    return;
                }
                // Without an app context nothing is copied or marked, so the migration is tried
                // again on the next reset.
                if (AppContextProvider.getContext() != null) {
                    SharedPreferences old = IntEncoding.getPreferences();
                    // The old value comes from the IntEncoding preferences and defaults to false
                    // when absent.
                    boolean available = old != null ? old.getBoolean("ANR_REPORTINGAVAIL", false) : false;
                    DefaultAnrCapabilities caps = (DefaultAnrCapabilities) StoreHolder.getSecondaryStore();
                    caps.getClass();
                    KProperty h0 = DefaultAnrCapabilities.properties[0];
                    caps.anrAvailableDelegate.setValue(h0, Boolean.valueOf(available));

                    // The migrated flag is written only after the value is copied; if the
                    // preferences or editor are null, no flag is set and the copy repeats next
                    // time.
                    SharedPreferences store2 = CrashPrefs.getPreferences();
                    if (store2 != null) {
                        SharedPreferences.Editor edit = store2.edit();
                        if (edit != null) {
                            edit.putBoolean("is_anr_migrated", true);
                            // apply() writes the flag to disk asynchronously.
                            edit.apply();
                        }
                    }
                }
                return;
            }
            case 2: {
                SharedPreferences prefs = CrashPrefs.getPreferences();
                // Unlike the ANR branch, the old terminations values are read from the same
                // CrashPrefs preferences that hold the migrated flag.
                boolean migrated = prefs != null ? prefs.getBoolean("is_terminations_migrated", false) : false;
                if (!migrated) {
                    TerminationsLocator holder = TerminationsLocator.instance;
                    RensaFenGate gate = TerminationsLocator.getConfig();
                    if (AppContextProvider.getContext() != null) {
                        SharedPreferences s = CrashPrefs.getPreferences();
                        // Read defaults match the parse defaults: false, 30000 and 0.3F.
                        boolean enabledVal = s != null ? s.getBoolean("enabled", false) : false;
                        RensaFenState state = (RensaFenState) gate;
                        state.getClass();
                        KProperty[] props = RensaFenState.properties;
                        state.isAvailableDelegate.setValue(props[0], Boolean.valueOf(enabledVal));

                        SharedPreferences s2 = CrashPrefs.getPreferences();
                        long time = s2 != null ? s2.getLong("time_between_sessions", 30000L) : 30000L;
                        state.thresholdDelegate.setValue(props[1], Long.valueOf(time));

                        SharedPreferences s3 = CrashPrefs.getPreferences();
                        float perc = s3 != null ? s3.getFloat("logs_percentage", 0.3F) : 0.3F;
                        state.stateRatioDelegate.setValue(props[2], Float.valueOf(perc));

                        // The flag is set last, so a failure before it leaves the migration to run
                        // again.
                        SharedPreferences s4 = CrashPrefs.getPreferences();
                        if (s4 != null) {
                            SharedPreferences.Editor editor = s4.edit();
                            if (editor != null) {
                                editor.putBoolean("is_terminations_migrated", true);
                                editor.apply();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                SharedPreferences prefs = CrashPrefs.getPreferences();
                // Crash reporting uses its own migrated key, so it migrates apart from ANR and
                // terminations.
                boolean migrated = prefs != null ? prefs.getBoolean("is_crash_reporting_migrated", false) : false;
                if (migrated) return;
                if (AppContextProvider.getContext() != null) {
                    SharedPreferences old = IntEncoding.getPreferences();
                    // Unlike ANR, an absent old value defaults to true, so crash reporting stays
                    // available.
                    boolean flag = old != null ? old.getBoolean("CRASH_REPORTINGAVAIL", true) : true;
                    ReproConfig cfg = (ReproConfig) InstanceCache.reproConfigLazy.getValue();
                    cfg.getClass();
                    KProperty h0 = ReproConfig.properties[0];
                    cfg.crashReportingAvailable.setValue(h0, Boolean.valueOf(flag));

                    SharedPreferences s2 = CrashPrefs.getPreferences();
                    if (s2 != null) {
                        SharedPreferences.Editor editor = s2.edit();
                        if (editor != null) {
                            editor.putBoolean("is_crash_reporting_migrated", true);
                            editor.apply();
                        }
                    }
                }
                return;
            }
        }
    }
}
