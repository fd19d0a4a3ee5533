/*
 * Builds a DeviceInfo from the resolved app token, the OS name, a device type label, the app
 * version from the current context, the fixed string "14.0.0", and the locale and screen size read
 * through AppIdentifier.
 */
package app.util;

import android.content.Context;

import app.clips.ui2.DeviceDetector;
import app.config.TokenMappingConfig;
import app.wrapper.AppContextProvider;
import kotlin.jvm.internal.Intrinsics;
import model.DeviceInfo;
import sessions.SessionStateResolver;

public abstract class DeviceInfoFactory {
    public static boolean enabled;

    public static DeviceInfo createDeviceInfo(SessionStateResolver sessionStateResolver) {
        String os = AppIdentifier.getOs();
        // Throws at once if getOs returned null, rather than passing null on.
        Intrinsics.checkNotNullExpressionValue(os, "getOS()");
        String osVersion = null;
        Context context = AppContextProvider.getContext();
        // Without a context the app version stays null and is passed on as null.
        if (context != null) {
            osVersion = AppIdentifier.getAppVersion(context);
        }

        String deviceType;
        // Emulators get a prefixed label, so type X becomes "Emulator - X"; only the non-emulator
        // value is null-checked.
        if (DeviceDetector.isEmulator()) {
            deviceType = "Emulator - " + DeviceDetector.getDeviceType();
        } else {
            deviceType = DeviceDetector.getDeviceType();
            Intrinsics.checkNotNullExpressionValue(deviceType, "getDeviceType()");
        }

        String appToken = TokenMappingConfig.INSTANCE.resolveAppToken();

        return new DeviceInfo(
                appToken, os, deviceType, osVersion, "14.0.0",
                AppIdentifier.getLocale(AppContextProvider.getContext()),
                AppIdentifier.getScreenSize(AppContextProvider.getContext())
        );
    }
}
