/*
 * Static helpers for an Android app: one passes content to Compose's lazy-layout saveable state
 * holder, one rewrites an asset's path row in the database inside a transaction, one reads the
 * device's secure Android id, and two mask sensitive values in request payloads. Payload masking
 * tries JSON first, masking listed keys at any object depth, and falls back to a regex over
 * key=value text when parsing fails.
 */
package app.utils;



import android.content.ContentValues;
import android.content.Context;
import android.provider.Settings;

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

import app.db.manager.DatabaseManager;


import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.json.JSONException;
import org.json.JSONObject;

import app.db.manager.DatabaseSession;


public abstract class AppUtils {

    /**
     * Compose's LazySaveableStateHolderProvider (the saveable-state holder of lazy layouts): the
     * content gets a SaveableStateHolder that is kept across recompositions and saved with the
     * surrounding registry.
     */
    public static final void renderContent(final Function3 content, Composer composer, final int i) {
        LazySaveableStateHolderKt.LazySaveableStateHolderProvider(content, composer, i);
    }

    /**
     * Synchronized on the class, so concurrent callers run one at a time. Rows are matched by
     * asset_id alone; announcement_item_id and asset_path are overwritten with the given values.
     */
    public static synchronized void updateAssetPath(long announcementItemId, long assetId, String assetPath) {
        DatabaseSession session = DatabaseManager.getInstance().getDatabase();
        String[] whereArgs = { String.valueOf(assetId) };
        session.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("asset_id", assetId);
        values.put("announcement_item_id", announcementItemId);
        values.put("asset_path", assetPath);
        session.update("announcement_assets_table", values, "asset_id=? ", whereArgs);
        // Marking success before endTransaction is what makes the transaction commit instead of
        // rolling back.
        session.setTransactionSuccessful();
        session.endTransaction();
        session.close();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    /**
     * Only the JSON path consults the list; the text fallback masks every non-empty value whatever
     * its key, e.g. "user=bob&pin=" gives "user=redacted&pin=" because the empty value after
     * "pin=" is skipped.
     */
    public static String redactPayload(List<String> list, String data) {
        try {
            JSONObject jSONObject = new JSONObject(data);
            redactJsonObject(jSONObject, list);
            return jSONObject.toString();
        } catch (JSONException unused) {
            // Not JSON: redact every value found between '=' and '&' or the end of the string
            Matcher matcher = Pattern.compile("(?<=\\=)(.*?)(?=\\&|$)").matcher(data);
            String str = data;
            while (matcher.find()) {
                if (!matcher.group().isEmpty()) {
                    str = str.replace(matcher.group(), "redacted");
                }
            }
            return str;
        }
    }

    public static void redactJsonObject(JSONObject jsonObject, List<String> list) throws JSONException {
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            // The key is lowercased before lookup, so list entries must be lowercase to match;
            // "Password" matches "password".
            if (list.contains(next.toLowerCase())) {
                jsonObject.put(next, "redacted");
            }
            // Read after any put, so a masked key now holds a string and is not descended into;
            // only JSONObject values are recursed.
            Object opt = jsonObject.opt(next);
            if (opt != null && (opt instanceof JSONObject)) {
                redactJsonObject((JSONObject) opt, list);
            }
        }
    }
}
