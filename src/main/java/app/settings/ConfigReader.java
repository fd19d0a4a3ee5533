/*
 * Copies values from JSON configuration objects into persisted settings held by two lazily created
 * singletons. Each apply method gets its target through primarySettings or secondarySettings and
 * reads keys with opt calls, so absent keys take fixed defaults. It then writes each value through
 * a preference delegate, paired with a KProperty taken from the target's properties array. The
 * methods share no state beyond those singletons and can be called in any order.
 */
package app.settings;

import app.clips.ui2.PercentageStore;
import app.session2.ActionClickListener2;
import util.LazyFactory;
import instabug.util.SafeLazy;

import org.json.JSONObject;

public abstract class ConfigReader {
    /**
     * primarySettings resolves to the flag reader, secondarySettings to the sessions' stitching settings;
     * both are created once and shared.
     */
    public static final SafeLazy primarySettings = LazyFactory.create(ConfigSource.FIRST);
    public static final SafeLazy secondarySettings = LazyFactory.create(ConfigSource.SECOND);

    // Negative values fall back to 100
    public static final int readIntOrDefault(String str, JSONObject jSONObject) {
        int iOptInt = jSONObject.optInt(str, 100);
        Integer numValueOf = Integer.valueOf(iOptInt);
        // Example: "nf": -3 is replaced by 100, "nf": 0 is kept as 0, and a missing key yields
        // optInt's default of 100.
        if (iOptInt < 0) {
            numValueOf = null;
        }
        return numValueOf != null ? numValueOf.intValue() : 100;
    }

    public static final void applyV3Config(JSONObject jSONObject) {
        FlagConfig v3Config = (FlagConfig) primarySettings.getValue();
        // The "e" value is recorded as a percentage under the fixed name V3_SESSION before any
        // flag is written; a missing key records 0.0.
        PercentageStore.recordPercentage("V3_SESSION", jSONObject.optDouble("e", 0.0d));
        // Missing keys in this block fall back to the literal defaults given inline: false, 360,
        // 10 and 100.
        boolean zOptBoolean = jSONObject.optBoolean("dme", false);
        ((FlagReader) v3Config).getClass();
        FlagReader.debugModeEnabled.setValue(FlagReader.properties[0], zOptBoolean);
        long jOptLong = jSONObject.optLong("i", 360L);
        FlagReader.syncInterval.setValue(FlagReader.properties[3], jOptLong);
        int iOptInt = jSONObject.optInt("rl", 10);
        FlagReader.requestLimit.setValue(FlagReader.properties[4], iOptInt);
        int iOptInt2 = jSONObject.optInt("sl", 100);
        FlagReader.storeLimit.setValue(FlagReader.properties[1], iOptInt2);
        // The three limits below go through readIntOrDefault, so unlike the limits above, a
        // negative value is replaced by 100 rather than stored.
        int iReadIntOrDefault = readIntOrDefault("nf", jSONObject);
        FlagReader.nonFatalsLimit.setValue(FlagReader.properties[10], iReadIntOrDefault);
        int iReadIntOrDefault2 = readIntOrDefault("anrc", jSONObject);
        FlagReader.anrsLimit.setValue(FlagReader.properties[11], iReadIntOrDefault2);
        int iReadIntOrDefault3 = readIntOrDefault("fh", jSONObject);
        FlagReader.fatalHangsLimit.setValue(FlagReader.properties[12], iReadIntOrDefault3);
    }

    public static final void applyExtraConfig(JSONObject jSONObject) {
        JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("ex");
        // Without an "ex" object nothing is written and the experiment settings keep their stored
        // values; with one, missing inner keys default to false and 100.
        if (jSONObjectOptJSONObject != null) {
            FlagConfig extraConfig = (FlagConfig) primarySettings.getValue();
            boolean zOptBoolean = jSONObjectOptJSONObject.optBoolean("en", false);
            ((FlagReader) extraConfig).getClass();
            FlagReader.experimentsEnabled.setValue(FlagReader.properties[6], zOptBoolean);
            int iOptInt = jSONObjectOptJSONObject.optInt("l", 100);
            FlagReader.experimentsLimit.setValue(FlagReader.properties[7], iOptInt);
        }
    }

    /**
     * Absent keys enable session stitching and set its threshold to 1800 seconds.
     */
    public static final void applyGameConfig(JSONObject jSONObject) {
        ActionClickListener2 gameConfig = (ActionClickListener2) secondarySettings.getValue();
        boolean zOptBoolean = jSONObject.optBoolean("se", true);
        gameConfig.getClass();
        ActionClickListener2.stitchingEnabledPref.setValue(ActionClickListener2.properties[0], zOptBoolean);
        int iOptInt = jSONObject.optInt("st", 1800);
        ActionClickListener2.thresholdPref.setValue(ActionClickListener2.properties[2], iOptInt);
    }
}
