package app.utils;

import F0.h_2;

import G0.o_2;
import G0.q_2;

import android.content.ContentValues;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.internal.measurement.T1_2;

import app.db.manager.DatabaseManager;

import j0.K_2;
import j0.L_2;
import j0.M_2;
import j0.N_2;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oj.x_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.db.manager.DatabaseSession;

import x0.P0_2;
import x0.k0_2;
import x0.l_2;
import x0.m_2;
import x0.p_2;

public abstract class AppUtils {

    public static final void renderContent(final F0.c_2 content, m_2 composer, final int i) {
        int flags = i;
        p_2 composerImpl = (p_2) composer;
        composerImpl.S(674185128);
        // The low two bits record whether the content argument changed: 4 for changed, 2 for
        // unchanged.
        if ((6 & flags) == 0) {
            flags |= composerImpl.h(content) ? 4 : 2;
        }
        // Work is skipped only when nothing changed and the composer allows skipping.
        if ((flags & 3) != 2 || !composerImpl.x()) {
            P0_2 local = o_2.a;
            G0.m_2 registry = (G0.m_2) composerImpl.k(local);
            Object[] keys = {registry};
            T1_2 saverInstance = q_2.a;
            T1_2 saver = new T1_2(L_2.b, 2, new K_2(registry, 1));
            boolean registryChanged = composerImpl.h(registry);
            Object init = composerImpl.G();
            if (registryChanged || init == l_2.a) {
                init = new i1.L_2(5, registry);
                composerImpl.a0(init);
            }
            M_2 stateHolder = (M_2) x_2.h(keys, saver, (Bj.a_2) init, composerImpl, 0, 4);
            x0.d_2.a(local.a(stateHolder), h_2.c(1863926504, new H1.p_2(stateHolder, 5, content), composerImpl), composerImpl, 56);
        } else {
            composerImpl.L();
        }
        k0_2 endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new N_2(content, i, 0);
        }
    }

    /**
     * Synchronized so that concurrent callers do not interleave transactions on the shared
     * database.
     */
    public static synchronized void updateAssetPath(long announcementItemId, long assetId, String assetPath) {
        DatabaseSession session = DatabaseManager.getInstance().getDatabase();
        String[] whereArgs = { String.valueOf(assetId) };
        session.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("asset_id", assetId);
        values.put("announcement_item_id", announcementItemId);
        values.put("asset_path", assetPath);
        // Rows are matched on asset_id alone; the announcement item id is written but never used
        // to filter.
        session.update("announcement_assets_table", values, "asset_id=? ", whereArgs);
        session.setTransactionSuccessful();
        session.endTransaction();
        session.close();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    public static String redactPayload(List<String> list, String data) {
        try {
            JSONObject jSONObject = new JSONObject(data);
            redactJsonObject(jSONObject, list);
            return jSONObject.toString();
        } catch (JSONException unused) {
            // Not JSON: redact every value found between '=' and '&'
            Matcher matcher = Pattern.compile("(?<=\\=)(.*?)(?=\\&)").matcher(data);
            String str = data;
            while (matcher.find()) {
                // This replaces every occurrence of the matched text anywhere in the string, so a
                // value that also appears inside a key or another value is replaced there too.
                str = str.replace(matcher.group(), "redacted");
            }
            return str;
        }
    }

    public static void redactJsonObject(JSONObject jsonObject, List<String> list) throws JSONException {
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            // Keys are lowercased before the lookup, so entries in the list only match if they are
            // themselves lowercase.
            if (list.contains(next.toLowerCase())) {
                jsonObject.put(next, "redacted");
            }
            // The value is read after the put, so a redacted key holding a nested object is not
            // descended into.
            Object opt = jsonObject.opt(next);
            if (opt != null && (opt instanceof JSONObject)) {
                redactJsonObject((JSONObject) opt, list);
            }
        }
    }
}
