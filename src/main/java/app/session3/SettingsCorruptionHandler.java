/*
 * Handles a corrupted settings DataStore by logging a warning that names the current process, then
 * returns a new enabled config from RequestUtils as the replacement value. The process name is
 * found by a different route for each range of Android API levels, and null is never passed into
 * the message.
 */
package app.session3;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import app.functions.UnaryFunction;
import app.process.ProcessNameProvider;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.util.RequestUtils;

public final class SettingsCorruptionHandler extends Lambda implements UnaryFunction {
    public static final SettingsCorruptionHandler INSTANCE = new SettingsCorruptionHandler(1);

    @Override
    public final Object invoke(Object value) {
        var ex = (CorruptionException) value;
        Intrinsics.checkNotNullParameter(ex, "ex");
        var tag = new StringBuilder("CorruptionException in settings DataStore in ");
        int sdkInt = Build.VERSION.SDK_INT;
        String processName;
        // API 33 and up asks Process.myProcessName directly.
        if (sdkInt >= 33) {
            processName = android.os.Process.myProcessName();
            Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
        } else if (sdkInt < 28) {
            processName = ProcessNameProvider.get();
            if (processName == null) {
                processName = "";
            }
        } else {
            // On API 28 to 32 the framework name is tried first and the provider only when that is
            // null; a name like "app:sync" ends the message as "... in app:sync.".
            String appProcess = Application.getProcessName();
            if (appProcess != null) {
                processName = appProcess;
            } else {
                processName = ProcessNameProvider.get();
                if (processName == null) {
                    processName = "";
                }
            }
        }
        Log.w("SessionsSettings", tag.append(processName).append('.').toString(), ex);
        return RequestUtils.newEnabledConfig();
    }

    public SettingsCorruptionHandler(int arity) {
        super(arity);
    }
}
