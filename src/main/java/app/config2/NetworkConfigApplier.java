/*
 * Applies one of two configuration parts, chosen by the constructor that set kind. With a list
 * (kind 0), apply writes the top-level "manual_screenshot" flag into the user-interactions
 * preferences once per list element, logging any failure and going on. With a
 * NetworkConfigProvider (kind 1), apply stores the W3C trace settings from "network_config", or
 * clears all three when that object is absent. Apart from the stored local trace sample, each call
 * overwrites or clears what it handles.
 */
package app.config2;

import app.providers.PrefsFactory;
import app.logging.Logger2;
import app.interactions.UserInteractionsConfig;
import app.interactions.UserInteractionsProvider;
import app.network.NetworkConfigProvider;
import app.network.W3cConfigStore;
import prefs.PrefDelegate;
import kotlin.reflect.KProperty;
import app.result.ResultUnwrapper;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.util.ErrorLogger;
import app.util.ResultHelper;
import app.util.StreamUtils;

import sdk.values.SdkValues;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public final class NetworkConfigApplier implements ConfigListener {

    public final int kind;

    public final Object source;

    public NetworkConfigApplier(List configs) {
        this.kind = 0;
        this.source = configs;
    }

    public NetworkConfigApplier(NetworkConfigProvider configurationProvider) {
        this.kind = 1;
        // A null provider is rejected here, before the field is set.
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.source = configurationProvider;
    }

    @Override
    public final void apply(JSONObject jsonObject) {
        switch (this.kind) {
            case 0: {
                List<Vd.ConfigurationHandler> listeners = (List<Vd.ConfigurationHandler>) this.source;
                for (Vd.ConfigurationHandler listener : listeners) {
                    Object result;
                    // The try wraps each element's work, so a failure becomes a failure result
                    // instead of ending the loop.
                    try {
                        listener.getClass();
                        UserInteractionsProvider userInteractionsProvider = (UserInteractionsProvider) PrefsFactory.userInteractionsProvider.getValue();
                        Intrinsics.checkNotNullParameter(userInteractionsProvider, "configurationProvider");
                        // Sets property value to false if null or doesn't exist
                        boolean manualScreenshot = jsonObject.optBoolean("manual_screenshot", false);
                        UserInteractionsConfig provider = (UserInteractionsConfig) userInteractionsProvider;
                        provider.manualScreenshotPref.setValue(UserInteractionsConfig.properties[0], manualScreenshot);
                        result = Unit.INSTANCE;
                    } catch (Throwable t) {
                        result = ResultHelper.createFailure(t);
                    }
                    // Only a failure result yields a throwable; its message, with cause, goes both
                    // to Logger2 and to ErrorLogger under the "IBG-Core" tag.
                    Throwable exception = ResultUnwrapper.exceptionOrNull(result);
                    if (exception != null) {
                        String str = StreamUtils.messageWithCause(null, exception);
                        Logger2.record(0, str, exception);
                        ErrorLogger.logError("IBG-Core", str, exception);
                    }
                }
                break;
            }
            case 1: {
                JSONObject networkConfigJson = jsonObject.optJSONObject("network_config");
                NetworkConfigProvider provider = (NetworkConfigProvider) this.source;
                if (networkConfigJson != null) {
                    // Read as a double with 0.0 when the key is missing; it becomes the backend
                    // part of the stored sampling value.
                    double traceTagBeSampling = networkConfigJson.optDouble("w3c_external_trace_id_enabled", 0.0);
                    W3cConfigStore w3cConfig = (W3cConfigStore) provider;
                    w3cConfig.getClass();
                    KProperty[] propertyHandles = W3cConfigStore.properties;
                    KProperty traceTagHandle = propertyHandles[0];
                    PrefDelegate traceTagPref = w3cConfig.traceIdSamplingPref;
                    SdkValues traceTagSampling = (SdkValues) traceTagPref.getValue(traceTagHandle, w3cConfig);
                    if (traceTagSampling != null) {
                        // The local sample is drawn only when none is stored, so a value already
                        // in place survives later updates.
                        if (traceTagSampling.sdkValue == 0.0) {
                            // Draws a value in [0, 1) and rounds it to two places, half up: 0.4567
                            // gives 0.46 and 0.996 gives 1.0. A draw below 0.005 rounds to 0.0, so
                            // the next apply draws again.
                            traceTagSampling.sdkValue = BigDecimal.valueOf(new Random().nextDouble() * 1.0).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        }
                        traceTagSampling.beValue = traceTagBeSampling;
                    } else {
                        traceTagSampling = null;
                    }
                    // The mutated object is passed back to setValue; a null read is written as
                    // null.
                    traceTagPref.setValue(propertyHandles[0], traceTagSampling);


                    // Both header flags default to false when the key is missing.
                    boolean w3cGeneratedHeader = networkConfigJson.optBoolean("w3c_generated_header", false);
                    w3cConfig.generatedHeaderPref.setValue(propertyHandles[1], Boolean.valueOf(w3cGeneratedHeader));


                    boolean w3cCaughtHeader = networkConfigJson.optBoolean("w3c_caught_header", false);
                    w3cConfig.caughtHeaderPref.setValue(propertyHandles[2], Boolean.valueOf(w3cCaughtHeader));
                } else {
                    // Without "network_config", all three preferences are cleared, the stored
                    // local sample included.
                    W3cConfigStore w3cConfig = (W3cConfigStore) provider;
                    w3cConfig.traceIdSamplingPref.clear();
                    w3cConfig.generatedHeaderPref.clear();
                    w3cConfig.caughtHeaderPref.clear();
                }
            }
        }
    }
}
