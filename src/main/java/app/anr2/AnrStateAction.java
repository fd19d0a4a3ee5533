package app.anr2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import Ij.KProperty;
import android.content.Context;
import anr.capabilities.DefaultAnrCapabilities;
import instabug.util.SafeLazy;
import app.di.ServiceLocator;
import dispatch.AnrDispatcher;
import hub.HubController;
import hub.HubControllerOperation;
import kotlin.Unit;
import instabug.prefs.PreferenceKey;
import app.providers.PrefsFactory;
import repro.DirectoryOperation;
import repro.ReproScreenshotsDirectory;
import util.ErrorLogger;
import app.util.ResultReporter;
import util.SessionIdProvider;
import app.wrapper.AppContextProvider;

/**
 * Kind 0 starts the dispatcher, kind 1 sets the initial state, kind 2 runs the cleanup operations,
 * and any other kind prepares the current session. Kinds 0 and default rely on plugin.enabled,
 * which kind 1 sets.
 */
public final class AnrStateAction extends Lambda implements Function0 {
    public final int kind;

    public final BackgroundAnrPlugin anrHandler;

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
                    // Reading the field makes sure AnrDependencies is initialized.
                    SafeLazy safeLazy = AnrDependencies.cacheDirectoryLazy;
                    AnrDispatcher d = AnrDispatcher.getInstance();
                    d.start();
                }
                return unit;

            case 1:
                {
                    // plugin.enabled is assigned only here.
                    plugin.enabled = BackgroundAnrPlugin.isFeatureEnabled();

                    ResultReporter.log("ANRs-V2 -> Initial state = " + plugin.enabled);
                    if (!plugin.enabled) {
                        SafeLazy safeLazy = AnrDependencies.cacheDirectoryLazy;
                        // When disabled, this branch issues the same two operations as kind 2, but
                        // with their last two arguments swapped.
                        ServiceLocator.getSessionDirectory().removeWatcher(3);

                        ReproScreenshotsDirectory shot = PrefsFactory.getReproScreenshotsDirectory();
                        DirectoryOperation var2 = new DirectoryOperation(
                                shot, 3, 0);
                        shot.executor.execute(var2, "repro-screenshots-dir-op-exec");

                        HubController controller = PrefsFactory.getHubController();
                        HubControllerOperation task = new HubControllerOperation(controller, 3, 1);
                        controller.executor.execute(task, "dh-controller-exec");
                    }
                    BackgroundAnrAvailability filter = (BackgroundAnrAvailability) AnrDependencies.getConfigurationsProvider();
                    KProperty var1 = BackgroundAnrAvailability.properties[0];
                    PreferenceKey pref = filter.availabilityLazy;
                    // The warning depends only on the preference flag, not on the full isAvailable
                    // check.
                    if (!(Boolean) pref.getValue(var1, filter)) {
                        ErrorLogger.warn("IBG-CR",
                                "Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
                    }

                    // Migration runs only when checkAnrV2Available holds and a context exists, and
                    // is skipped when the context is null.
                    if (((DefaultAnrCapabilities) ((BackgroundAnrAvailability) AnrDependencies.getConfigurationsProvider()).anrConfigurationsProvider).checkAnrV2Available()) {
                        Context context = AppContextProvider.getContext();
                        if (context != null) {
                            plugin.migrateLegacyAnrs(context);
                        }
                    }
                    return unit;
                }

            case 2:
                {
                    SafeLazy safeLazy = AnrDependencies.cacheDirectoryLazy;
                    // The cache state is updated before the session directory is cleansed and the
                    // two operations are queued.
                    ServiceLocator.getPrimaryCache().updateState(3, 1);
                    ServiceLocator.getSessionDirectory().consentOnCleansing(3);

                    ReproScreenshotsDirectory shot = PrefsFactory.getReproScreenshotsDirectory();
                    DirectoryOperation var2 = new DirectoryOperation(
                            shot, 3, 1);
                    shot.executor.execute(var2, "repro-screenshots-dir-op-exec");

                    HubController controller = PrefsFactory.getHubController();
                    HubControllerOperation task = new HubControllerOperation(controller, 3, 0);
                    controller.executor.execute(task, "dh-controller-exec");
                    return unit;
                }

            default:
                if (plugin.enabled) {
                    // Session types are updated, the current session linked and the baseline file
                    // created before legacy ANRs are migrated.
                    BackgroundAnrPlugin.updateSessionTypes();
                    SafeLazy e = AnrDependencies.cacheDirectoryLazy;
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
