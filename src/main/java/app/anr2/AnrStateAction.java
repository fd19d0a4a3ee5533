/*
 * Runs one of four state-change steps for a BackgroundAnrPlugin, chosen by kind, and always
 * returns Unit. Kind 0 starts the ANR sync job when the plugin is enabled. Kind 1 sets the
 * plugin's enabled state from isFeatureEnabled; when it is disabled, kind 1 removes a
 * session-directory watcher and schedules screenshot-directory and DhController ops. Kind 1 then
 * warns if the stored availability flag is off and migrates legacy ANRs when ANR V2 is available.
 * Kind 2 updates the primary cache, consents to cleansing and schedules the same two ops. Any
 * other kind, when enabled, updates session types, links the current session, creates a baseline
 * file and migrates.
 */
package app.anr2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import android.content.Context;
import anr.capabilities.DefaultAnrCapabilities;
import instabug.util.SafeLazy;
import app.di.ServiceLocator;
import app.anrsync.AnrSyncJob;
import diagnostics.DhController;
import diagnostics.DhControllerOp;
import kotlin.Unit;
import instabug.prefs.PreferenceKey;
import commons.CommonsLocator;
import screenshots.ScreenshotsDirOp;
import screenshots.TaskScheduler;
import app.util.ErrorLogger;
import app.util.ResultReporter;
import util.SessionIdProvider;
import app.wrapper.AppContextProvider;

public final class AnrStateAction extends Lambda implements Function0 {
    public final int kind;

    public final BackgroundAnrPlugin anrHandler;

    /**
     * The arity is 0 because invoke takes no argument. The plugin is shared, so the enabled value
     * written by kind 1 decides whether kind 0 and the default kind do anything.
     */
    public AnrStateAction(BackgroundAnrPlugin anrHandler, int kind) {
        super(0);
        this.kind = kind;
        this.anrHandler = anrHandler;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final BackgroundAnrPlugin plugin = this.anrHandler;
        switch (kind) {
            case 0:
                if (plugin.enabled) {
                    // Reading the field makes sure ConditionalPropertyParcel is initialized.
                    SafeLazy safeLazy = ConditionalPropertyParcel.configLazy;
                    AnrSyncJob d = AnrSyncJob.getInstance();
                    d.start();
                }
                return unit;

            case 1:
                {
                    plugin.enabled = BackgroundAnrPlugin.isFeatureEnabled();

                    ResultReporter.log("ANRs-V2 -> Initial state = " + plugin.enabled);
                    if (!plugin.enabled) {
                        SafeLazy safeLazy = ConditionalPropertyParcel.configLazy;
                        ServiceLocator.getSessionDirectory().removeWatcher(3);

                        TaskScheduler shot = CommonsLocator.getTaskScheduler();
                        // Here the screenshot op gets 0 and the DhControllerOp gets 1; kind 2
                        // passes the opposite values to each.
                        ScreenshotsDirOp var2 = new ScreenshotsDirOp(
                                shot, 3, 0);
                        shot.executor.execute(var2, "repro-screenshots-dir-op-exec");

                        DhController controller = CommonsLocator.getDhController();
                        DhControllerOp task = new DhControllerOp(controller, 3, 1);
                        controller.executor.execute(task, "dh-controller-exec");
                    }
                    // This check runs whether or not the plugin is enabled, so the warning can be
                    // logged on either path.
                    SettingsProvider filter = (SettingsProvider) ConditionalPropertyParcel.getConfig();
                    KProperty var1 = SettingsProvider.delegatedProperties[0];
                    PreferenceKey pref = filter.bgAnrAvailability;
                    if (!(Boolean) pref.getValue(var1, filter)) {
                        ErrorLogger.warn("IBG-CR",
                                "Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
                    }

                    // Migration needs both ANR V2 availability and a non-null application context;
                    // without a context it is skipped and nothing is logged.
                    if (((DefaultAnrCapabilities) ((SettingsProvider) ConditionalPropertyParcel.getConfig()).anrCapabilities).checkAnrV2Available()) {
                        Context context = AppContextProvider.getContext();
                        if (context != null) {
                            plugin.migrateLegacyAnrs(context);
                        }
                    }
                    return unit;
                }

            case 2:
                {
                    SafeLazy safeLazy = ConditionalPropertyParcel.configLazy;
                    // Unlike kind 0 and the default kind, this branch does not check
                    // plugin.enabled.
                    ServiceLocator.getPrimaryCache().updateState(3, 1);
                    ServiceLocator.getSessionDirectory().consentOnCleansing(3);

                    TaskScheduler shot = CommonsLocator.getTaskScheduler();
                    ScreenshotsDirOp var2 = new ScreenshotsDirOp(
                            shot, 3, 1);
                    shot.executor.execute(var2, "repro-screenshots-dir-op-exec");

                    DhController controller = CommonsLocator.getDhController();
                    DhControllerOp task = new DhControllerOp(controller, 3, 0);
                    controller.executor.execute(task, "dh-controller-exec");
                    return unit;
                }

            default:
                // Runs only when enabled. The session types are updated before the current session
                // is linked, and legacy migration is attempted again, as in kind 1, whenever a
                // context is available.
                if (plugin.enabled) {
                    BackgroundAnrPlugin.updateSessionTypes();
                    SafeLazy e = ConditionalPropertyParcel.configLazy;
                    ServiceLocator.getPrimaryCache().linkSession(3, SessionIdProvider.current());
                    BackgroundAnrPlugin.createBaselineFile();
                    Context context = AppContextProvider.getContext();
                    if (context != null) {
                        plugin.migrateLegacyAnrs(context);
                    }
                }
                return unit;
        }
    }
}
