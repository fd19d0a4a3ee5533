package app.device;

import android.content.Context;
import android.os.Build;

/** The device facts analytics events carry (OS, model, locale), read once by prefetch(). */
public final class DeviceContextHolder {
    public final int kind;
    public Context context;
    public Object settings;
    public String osVersion;
    public String model;
    public String locale;

    public DeviceContextHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public void prefetch() {
        osVersion = Build.VERSION.RELEASE;
        model = Build.MODEL;
        locale = java.util.Locale.getDefault().toString();
    }
}
