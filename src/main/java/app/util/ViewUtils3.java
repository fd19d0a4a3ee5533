/*
 * Merges a key-value JSON array into one object, and sets a view's tooltip on any Android version.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui4.TooltipHelper;
import app.ui4.ViewCompatTooltip;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ViewUtils3 {

    // Builds one JSON object from an array of {"key": ..., "value": ...} entries.
    public static final JSONObject keyValueArrayToJson(JSONArray ffArray) throws JSONException {
        Intrinsics.checkNotNullParameter(ffArray, "ffArray");
        JSONObject result = new JSONObject();
        int length = ffArray.length();
        for (int i = 0; i < length; i++) {
            // Each element must be a JSON object, or optJSONObject gives null and the next line
            // throws. A repeated key keeps its last value, and a missing key or value is stored as
            // an empty string.
            JSONObject entry = ffArray.optJSONObject(i);
            result.put(entry.optString("key"), entry.optString("value"));
        }
        return result;
    }

    public static void setTooltipText(View view, CharSequence charSequence) {
        // From Android O onward the platform tooltip API handles everything; older versions use
        // TooltipHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ViewCompatTooltip.setTooltipText(view, charSequence);
            return;
        }

        TooltipHelper pendingHandler = TooltipHelper.pendingHandler;
        // Drops a pending tooltip anchored to this view before the new text is applied.
        if (pendingHandler != null && pendingHandler.anchor == view) {
            TooltipHelper.setPendingHandler(null);
        }
        // Null or empty text hides this view's shown tooltip and removes long-click and hover
        // handling. Any other text creates a new TooltipHelper for the view, and this method does
        // not keep it.
        if (TextUtils.isEmpty(charSequence)) {
            TooltipHelper activeHandler = TooltipHelper.activeHandler;
            if (activeHandler != null && activeHandler.anchor == view) {
                activeHandler.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
        } else {
            new TooltipHelper(view, charSequence);
        }
    }
}
