package app.legacy;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;

/**
 * The SDK's older core preferences ("instabug"), where the feature availability flags such as
 * "CRASH_REPORTINGAVAIL" lived before they moved. Null before the app context is known.
 */
public final class IntEncoding {
    private IntEncoding() {
    }

    public static SharedPreferences getPreferences() {
        Context context = AppContextProvider.getContext();
        return context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }
}
