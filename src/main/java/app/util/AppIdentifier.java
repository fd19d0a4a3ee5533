package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/** What the SDK reports about the OS and the host app. */
public final class AppIdentifier {
    private AppIdentifier() {
    }

    /** "OS Level " followed by the API level, e.g. "OS Level 34". */
    public static String getOs() {
        return "OS Level " + Build.VERSION.SDK_INT;
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /** "versionName (versionCode)", or null when the context or package is unknown. */
    public static String getAppVersion(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + " (" + info.getLongVersionCode() + ")";
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static String getAppPackageName(Context context) {
        return context == null ? null : context.getPackageName();
    }

    /** The locale the app's resources use now (e.g. "en_US"), null without a context. */
    public static String getLocale(Context context) {
        return context == null ? null : context.getResources().getConfiguration().getLocales().get(0).toString();
    }

    /** The screen's size in pixels as "widthxheight", null without a context. */
    public static String getScreenSize(Context context) {
        if (context == null) {
            return null;
        }
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /** The device's form factor, "tablet" (smallest width 600dp or more) or "phone". */
    public static String get(Context context) {
        if (context == null) {
            return null;
        }
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "tablet" : "phone";
    }

    /** The mobile network operator's name (null when the telephony service is missing). */
    public static String getNetworkName(Context context) {
        android.telephony.TelephonyManager telephony = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? null : telephony.getNetworkOperatorName();
    }
}
