package instabug.util;

import android.content.Context;

import app.device.DeviceInfo;

/** The name app.survey.ui.SurveyFragment asks whether the device is a tablet by: app.device.DeviceInfo. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isTablet(Context context) {
        return DeviceInfo.isTablet(context);
    }
}
