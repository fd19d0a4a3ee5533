/*
 * List helpers, plus a launcher that opens the permission screen for result code 2030 and passes
 * the listener through a static field.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import com.instabug.library.internal.video.RequestPermissionActivity;

import permissions.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionRequestHelper {

    public static Object getOrNull(int i, List list) {
        // A null list or an out-of-range index gives null instead of throwing.
        if (list == null || i < 0 || i >= list.size()) {
            return null;
        }
        return list.get(i);
    }

    public static List splitIntoChunks(List list, int i, ArrayList acc) {
        // Chunks are subList views of the input. For example, 5 items with i = 2 give [0,1],
        // [2,3], [4]. i must be positive, because each step strips i items.
        if (list.size() > i) {
            acc.add(list.subList(0, i));
            return splitIntoChunks(list.subList(i, list.size()), i, acc);
        }
        acc.add(list);
        return acc;
    }

    public static void startPermissionRequest(Activity activity, boolean isInitial, PermissionCallback listener) {
        Intent intent = new Intent(activity, RequestPermissionActivity.class);
        intent.putExtra("isVideo", false);
        intent.putExtra("isInitial", isInitial);
        activity.overridePendingTransition(0, 0);
        activity.startActivityForResult(intent, 2030);
        RequestPermissionActivity.permissionCallback = listener;
    }
}
