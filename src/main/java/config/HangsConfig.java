package config;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.InstanceCache;
import app.util.ErrorLogger;
import repro.RensaFenConfig;
import repro.config.ConfigStore;

/**
 * The fatal hangs' configuration handler (InstanceCache.hangsConfigLazy, lorsarix.CrashSyncTask's
 * store): a features answer's crashes.android_fatal_hangs sets the fatal hangs' availability
 * ("enabled"; a missing section turns them off) and sensitivity ("sensitivity", ms) in
 * InstanceCache.getConfig().
 */
public final class HangsConfig implements ConfigStore {
    @Override
    public void parseConfigurations(String content) {
        if (content == null) {
            return;
        }
        try {
            JSONObject crashes = new JSONObject(content).optJSONObject("crashes");
            JSONObject hangs = crashes != null ? crashes.optJSONObject("android_fatal_hangs") : null;
            RensaFenConfig config = (RensaFenConfig) InstanceCache.getConfig();
            config.fatalHangsAvailable.setValue(RensaFenConfig.properties[0], hangs != null && hangs.optBoolean("enabled"));
            if (hangs != null) {
                config.fatalHangsSensitivity.setValue(RensaFenConfig.properties[1], hangs.optLong("sensitivity", 2000L));
            }
        } catch (JSONException e) {
            ErrorLogger.logError("IBG-CR", "Something went wrong while parsing fatal hangs from features response", e);
        }
    }

    @Override
    public void onModesChanged(Map modes) {
    }

    @Override
    public void reset() {
    }
}
