/*
 * Wraps one boolean flag, enabled, tagged with an integer mode that decides which job an instance
 * does. A lazily created shared instance drives the first-seen check: checkAppVersionAndSend
 * compares the stored last app version with the current one and, unless they match, clears it,
 * sets the flag and asks FirstSeenRequester to send the first-seen request. As a PackageTask, run
 * pushes the flag into one of three SDK settings chosen by mode, checking the manifest for the
 * media-projection foreground-service permission on API 34 and above. Other instances hold a
 * camera quirk's presence in the flag and use it to spot flash or torch capture requests.
 */
package screenshot2;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import common.CoreSettings;

import app.callbacks.DisclaimerHolder;
import app.callbacks.MultiTypeCallback;
import app.camera.config.CameraXConfig;
import app.dispatch4.ApplicationState;
import app.dispatch4.PrefsHolder;
import app.dispatch4.ReplayConfigProvider;
import firstseen.FirstSeenRequester;
import runner.RecordingManager;
import app.task2.PackageTask;
import app.util.AppIdentifier;
import app.util.ErrorLogger;
import app.wrapper.AppContextProvider;

import kotlin.jvm.internal.Intrinsics;

import app.size.Dimensions;

import encoding.IntEncoding;

import status.SdkStatus;

import androidx.camera.core.internal.compat.quirk.DeviceQuirks;


import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import com.instabug.library.networkv2.NetworkManager;

import java.util.Collections;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ScreenshotSettings implements IntEncoding, PackageTask {
    /**
     * Shared instance created on the first getInstance call with mode 0; only getInstance assigns
     * it within this class.
     */
    public static ScreenshotSettings instance;
    /**
     * Selects the branch run takes and, in the int-only constructor, which quirk is looked up;
     * fixed at construction.
     */
    public final int mode;
    public boolean enabled;

    /**
     * Leaves enabled at its default false; getInstance uses this form with mode 0.
     */
    public ScreenshotSettings(int i, boolean z) {
        this.mode = i;
    }

    /**
     * Mode 9 instance whose flag tells whether the given quirks include Preview3AThreadCrashQuirk.
     */
    public ScreenshotSettings(Quirks quirks) {
        this.mode = 9;
        this.enabled = quirks.contains(Preview3AThreadCrashQuirk.class);
    }

    /**
     * Sets both fields directly, so a task built this way applies exactly the given flag when run.
     */
    public ScreenshotSettings(boolean enabled, int i) {
        this.mode = i;
        this.enabled = enabled;
    }

    /**
     * Synchronized on the class so concurrent first calls share one instance; mode 0 sends run to
     * its default branch.
     */
    public static synchronized ScreenshotSettings getInstance() {
        if (ScreenshotSettings.instance == null) {
            ScreenshotSettings.instance = new ScreenshotSettings(0, false);
        }
        return ScreenshotSettings.instance;
    }

    // Copies the capture config and forces FLASH_MODE to off.
    public static CaptureConfig withFlashOff(CaptureConfig captureConfig) {
        // The new builder receives the source's template type, each of its surfaces in order, and
        // its implementation options.
        final CaptureConfig.Builder builder = new CaptureConfig.Builder();
        builder.setTemplateType(captureConfig.getTemplateType());
        for (Iterator iterator = Collections.unmodifiableList(captureConfig.getSurfaces()).iterator(); iterator.hasNext();) {
            DeferrableSurface surface = (DeferrableSurface) iterator.next();
            builder.addSurface(surface);
        }
        builder.addImplementationOptions(captureConfig.getImplementationOptions());
        final MutableOptionsBundle options = MutableOptionsBundle.create();
        // Value 0 is CaptureRequest.FLASH_MODE_OFF; this bundle is added after the copied options
        // so its entry replaces any FLASH_MODE they carried.
        options.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.FLASH_MODE), 0);
        builder.addImplementationOptions(new Camera2ImplConfig(OptionsBundle.from(options)));
        return builder.build();
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isEnabledFor(Dimensions dimensions) {
        return this.enabled;
    }

    /**
     * With z true the stored-version check is skipped and a first-seen request is always sent.
     * With z false, nothing happens if the flag is already set or the stored last app version
     * equals the current one; otherwise the stored value is overwritten with null before the
     * request.
     */
    public synchronized void checkAppVersionAndSend(Context context, boolean z) {
        if (!z && this.enabled) {
            return;
        }
        else if (!z) {
            // string stays null when there is no prefs holder or primary preferences, which counts
            // as no stored version, so the request goes ahead.
            String string = null;
            ApplicationState.getInstance().getClass();
            if (PrefsHolder.getInstance() != null) {
                final SharedPreferences sharedPreferences = (SharedPreferences) PrefsHolder.getInstance().primary;
                if (sharedPreferences != null) {
                    string = sharedPreferences.getString("instabug_last_app_version", null);
                }
            }
            if (string != null) {
                final String appVersion = AppIdentifier.getAppVersion(context);
                String storedVersion = null;
                ApplicationState.getInstance().getClass();
                if (PrefsHolder.getInstance() != null) {
                    final SharedPreferences preferences = (SharedPreferences) PrefsHolder.getInstance().primary;
                    if (preferences != null) {
                        storedVersion = preferences.getString("instabug_last_app_version", null);
                    }
                }
                // Example: stored and current versions are the same string, so the method returns
                // with enabled unchanged and no request; a differing stored value falls through.
                if (appVersion.equals(storedVersion)) {
                    return;
                }
            }
            // The secondary field serves as the preferences editor; putString with null clears the
            // key and apply writes it asynchronously.
            ApplicationState.getInstance().getClass();
            if (PrefsHolder.getInstance() != null) {
                final SharedPreferences.Editor editor = (SharedPreferences.Editor) PrefsHolder.getInstance().secondary;
                if (editor != null) {
                    editor.putString("instabug_last_app_version", null);
                    editor.apply();
                }
            }
        }
        // Set before the request so a later call with z false returns at the first check.
        this.enabled = true;
        // The requester is created once with its own NetworkManager and kept in
        // FirstSeenRequester.instance for later calls.
        if (FirstSeenRequester.instance == null) {
            final FirstSeenRequester requester = new FirstSeenRequester();
            requester.networkManager = new NetworkManager();
            FirstSeenRequester.instance = requester;
        }
        // The callback is built with mode 3, this object and the context.
        FirstSeenRequester.instance.requestFirstSeen(context, new MultiTypeCallback(3, (Object) this, (Object) context, false));
    }

    /**
     * Looks up the application context itself; a null context skips the check, and any Exception
     * thrown from the preferences or the request is logged under IBG-Core instead of propagating.
     */
    public void checkFirstSeen(boolean b) {
        try {
            final Context context = AppContextProvider.getApplicationContext();
            if (context != null) {
                this.checkAppVersionAndSend(context, b);
            }
        } catch (Exception e) {
            ErrorLogger.logError("IBG-Core", new StringBuilder("json exception while fetching first_seen request"), e);
        }
    }

    /**
     * Clearing the flag lets the next checkAppVersionAndSend(context, false) run its version check
     * again.
     */
    public synchronized void disable() {
        this.enabled = false;
    }

    /**
     * True only when the flag and b are both set and some request in list has FLASH_MODE 2, the
     * camera2 torch mode; list must hold CaptureRequest objects or the cast fails while iterating.
     */
    public boolean hasTorchRequest(final ArrayList list, final boolean b) {
        if (this.enabled && b) {
            for (final CaptureRequest captureRequest : (ArrayList<CaptureRequest>) list) {
                final Integer flashMode = captureRequest.get(CaptureRequest.FLASH_MODE);
                if (flashMode != null && flashMode == 2) {
                    return true;
                }
                continue;
            }
        }
        return false;
    }

    /**
     * Returns true only for the call that flips the flag from false to true; notifyAll then wakes
     * threads waiting on this object's monitor, which needs the lock this synchronized method
     * holds.
     */
    public synchronized boolean enable() {
        if (this.enabled) {
            return false;
        }
        this.enabled = true;
        this.notifyAll();
        return true;
    }

    /**
     * Looks for CONTROL_AE_MODE 2 or 3, the auto-flash and always-flash modes; each request must
     * carry an AE mode value, since it is unboxed directly.
     */
    public boolean hasAeFlashRequest(final ArrayList list, final boolean b) {
        if (this.enabled && b) {
            for (final CaptureRequest captureRequest : (ArrayList<CaptureRequest>) list) {
                final int aeMode = captureRequest.get(CaptureRequest.CONTROL_AE_MODE).intValue();
                if (aeMode == 2 || aeMode == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Acts on mode: 4 sets auto screen recording, 5 sets media-projection screenshots, anything
     * else sets whether a screenshot is required. NameNotFoundException from getPackageInfo passes
     * to the caller.
     */
    @Override
    public void run() throws PackageManager.NameNotFoundException {
        final int mode = this.mode;
        switch (mode) {
            case 4: {
                SdkStatus.getInstance().getClass();
                // In mode 4 nothing at all happens while SdkStatus reports the SDK disabled.
                if (SdkStatus.isEnabled()) {
                    final boolean enabled = this.enabled;
                    ErrorLogger.logDebug("IBG-BR", "setAutoScreenRecordingEnabled: " + enabled);
                    ErrorLogger.logDebug("IBG-BR", "setAutoScreenRecordingEnabled: " + enabled);
                    final Context context = AppContextProvider.getApplicationContext();
                    permissionCheck: {
                        // The manifest check runs only when turning on with a context on API 34 or
                        // later; finding the permission breaks out of the labeled block, otherwise
                        // the warning is logged and the setting is left unchanged.
                        if (context != null && enabled && Build.VERSION.SDK_INT >= 34) {
                            final PackageManager packageManager = context.getPackageManager();
                            PackageInfo packageInfo;
                            String[] requestedPermissions;
                            // 4096: request the declared permissions
                            if (packageManager != null
                                    && (packageInfo = packageManager.getPackageInfo(context.getPackageName(), 4096)) != null) {
                                requestedPermissions = packageInfo.requestedPermissions;
                            } else {
                                requestedPermissions = null;
                            }
                            if (requestedPermissions != null) {
                                for (final String permission : requestedPermissions) {
                                    if (Intrinsics.areEqual(permission, "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION")) {
                                        break permissionCheck;
                                    }
                                }
                            }
                            ErrorLogger.logWarning("IBG-BR", "Please make sure to add FOREGROUND_SERVICE_MEDIA_PROJECTION to your manifest file before enabling auto screen recording.");
                            return;
                        }
                    }
                    // Stores the value when disabling or when it was off, and starts recording
                    // only on an off-to-on change. Example: enabled true with the setting already
                    // true skips both, so recording is not restarted; enabled false always writes
                    // false.
                    if (!enabled || !CoreSettings.getInstance().autoScreenRecordingEnabled) {
                        CoreSettings.getInstance().autoScreenRecordingEnabled = enabled;
                        if (enabled) {
                            RecordingManager.getInstance().getClass();
                            RecordingManager.startAutoRecording();
                        }
                    }
                }
                return;
            }
            // Unlike mode 4, a missing permission only triggers a warning; the value is still
            // stored in ReplayConfigProvider below.
            case 5: {
                final boolean enabled2 = this.enabled;
                ErrorLogger.logDebug("IBG-BR", "setScreenshotByMediaProjectionEnabled: " + enabled2);
                final Context context = AppContextProvider.getApplicationContext();
                if (context != null && enabled2) {
                    boolean hasPermission = true;
                    permissionCheck: {
                        // hasPermission stays true below API 34, or when the loop finds the
                        // permission and breaks out before the next line.
                        if (Build.VERSION.SDK_INT >= 34) {
                            final PackageManager packageManager = context.getPackageManager();
                            PackageInfo packageInfo;
                            String[] requestedPermissions;
                            if (packageManager != null
                                    && (packageInfo = packageManager.getPackageInfo(context.getPackageName(), 4096)) != null) {
                                requestedPermissions = packageInfo.requestedPermissions;
                            } else {
                                requestedPermissions = null;
                            }
                            if (requestedPermissions != null) {
                                for (final String permission : requestedPermissions) {
                                    if (Intrinsics.areEqual(permission, "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION")) {
                                        break permissionCheck;
                                    }
                                }
                            }
                            hasPermission = false;
                        }
                    }
                    if (!hasPermission) {
                        ErrorLogger.logWarning("IBG-BR", "Initial screenshot won't be displayed in your bug reports as FOREGROUND_SERVICE_MEDIA_PROJECTION permission is missing from the app's manifest file.");
                    }
                }
                ApplicationState.getInstance().getClass();
                // Reached for every outcome of the check above, including a null context or
                // disabling.
                ReplayConfigProvider.getInstance().mediaProjectionScreenshotEnabled = enabled2;
                return;
            }
            // Covers mode 0 from getInstance and any mode other than 4 and 5; a missing
            // DisclaimerHolder instance leaves the setting untouched.
            default: {
                final boolean enabled3 = this.enabled;
                ErrorLogger.logDebug("IBG-BR", "setScreenshotRequired: " + enabled3);
                SdkStatus.getInstance().getClass();
                final DisclaimerHolder holder = DisclaimerHolder.getInstance();
                if (holder == null) {
                    return;
                }
                holder.screenshotRequired = enabled3;
            }
        }
    }

    /**
     * The flag records whether the quirk for the mode is present: modes 10 and 11 look in
     * CameraXConfig.cameraConfig, every other mode looks for SurfaceOrderQuirk in DeviceQuirks.
     */
    public ScreenshotSettings(int i) {
        this.mode = i;
        Object instance;
        switch (i) {
            default:
                instance = DeviceQuirks.get(SurfaceOrderQuirk.class);
                break;
            case 10:
                instance = CameraXConfig.cameraConfig.get(StillCaptureFlashStopRepeatingQuirk.class);
                break;
            case 11:
                instance = CameraXConfig.cameraConfig.get(TorchIsClosedAfterImageCapturingQuirk.class);
                break;
        }
        this.enabled = instance != null;
    }
}
