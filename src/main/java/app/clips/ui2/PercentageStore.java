/*
 * Turns a percentage into an on/off SDK setting per key by comparing it with a random draw kept in
 * shared preferences, so the same key keeps the same draw across calls. The draw and the latest
 * percentage are stored as JSON under key + "_percentage", and the flag goes to
 * ApplicationState.setSdkSetting; without an ApplicationState instance nothing happens.
 */
package app.clips.ui2;

import android.content.SharedPreferences;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;
import sdk.values.SdkValues;
import app.dispatch4.ApplicationState;
import settings.PrefsHolder;

public abstract class PercentageStore {
    public static void recordPercentage(String key, double percentage) {
        if (ApplicationState.instance() != null) {
            ApplicationState.instance().getClass();
            SdkValues values = new SdkValues();
            if (PrefsHolder.instance() != null) {
                PrefsHolder prefsHolder = PrefsHolder.instance();
                prefsHolder.getClass();
                values = new SdkValues();
                String stored = "";
                SharedPreferences preferences = (SharedPreferences)prefsHolder.preferences;
                if (preferences != null) {
                    stored = preferences.getString(key.concat("_percentage"), "");
                }
                if (stored != null) {
                    values.loadFromJson(stored);
                }
            }
            // A draw of 0.0 is treated as not yet drawn, so a new one is taken from nextDouble and
            // rounded half-up to two decimals.
            if (values.sdkValue == 0.0) {
                values.sdkValue = BigDecimal.valueOf(new Random().nextDouble() * 1.0).setScale(2, RoundingMode.HALF_UP).doubleValue();
            }
            values.beValue = percentage;
            // Strict comparison: draw 0.42 with percentage 0.5 enables, with percentage 0.42 it
            // does not.
            boolean enabled = values.sdkValue < percentage;
            if (ApplicationState.instance() != null) {
                if (com.google.android.gms.internal.measurement.N2_2.r() != null) {
                    PrefsHolder prefsHolder = PrefsHolder.instance();
                    prefsHolder.getClass();
                    SharedPreferences.Editor editor = (SharedPreferences.Editor)prefsHolder.editor;
                    if (editor != null) {
                        editor.putString(key.concat("_percentage"), values.toJson());
                        editor.apply();
                    }
                }
                ApplicationState.instance().getClass();
                ApplicationState.setSdkSetting(key, enabled);
            }
        }
    }
}
