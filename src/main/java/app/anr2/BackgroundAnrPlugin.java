/*
 * Keeps the background ANR feature in step with remote settings and the host app's lifecycle. Most
 * lifecycle callbacks queue AnrStateAction or lambda work through postToBgAnrOp. applyEnabledState
 * compares isFeatureEnabled() with the mutable enabled flag and runs the matching set-up or
 * tear-down sequence. Enabling creates the session baseline file, registers incident types for the
 * current session and calls migrateLegacyAnrs. That method collects ANRs from old session
 * directories, resolves their incidents, reports ANRs found in process exit records and reads the
 * enabled flag to decide whether to flush the dispatcher.
 */
package app.anr2;

import android.content.Context;
import android.content.SharedPreferences;

import anr.exits.ExitRecord;
import anrcommon.ExitReasonReader;
import anrcommon.LifecycleListener;

import app.anr.AnrCallback;

import app.functions.NullaryFunction;

import app.lambda.DispatchLambda;
import app.lambda.FunctionReferenceLambda;
import app.logstore.TaskRunnable;

import app.lambda2.BranchingSuspendLambda;

import app.wrapper.AppContextProvider;

import app.result.ResultUnwrapper;
import kotlin.Unit;

import callbacks.FlowCallback;

import anr.capabilities.AnrCapabilities;
import anr.capabilities.DefaultAnrCapabilities;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import com.instabug.commons.caching.FileCacheDirectory;
import com.instabug.commons.caching.SessionCacheDirectory;
import com.instabug.library.util.TimeUtils;

import commons.CommonsLocator;

import diagnostics.FileSortComparator;

import core.CoreModule;

import diagnostics.DhController;
import diagnostics.DhControllerOp;

import dispatch.Dispatcher;

import app.state.FeaturesKey;
import app.state.FeaturesFetchedState;
import app.state.NetworkKey;
import app.state.StateKey;

import app.concurrent2.IoExecutor;

import exitinfo.AnrExitInfoReader;

import incidents.IncidentStore;

import app.crash2.IncidentType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import instabug.util.SafeLazy;

import anr.AnrRecord;

import prefs.SessionRepository;

import providers.CapabilitiesProvider;

import kotlin.reflect.KProperty;

import reporting.AnrReporter;

import screenshots.ScreenshotsDirOp;
import screenshots.TaskScheduler;

import sequences.ComposedFlow;
import sequences.FlowLimit;
import sequences.FlowPair;
import sequences.FlowUtils;

import app.di.ServiceLocator;

import model.SessionConfig;

import sinks.ListSink;

import sync.SyncModule;
import sync.SyncPolicies;
import sync.SyncPolicy;

import app.sessions.SessionTask;

import app.util.ErrorLogger;
import app.util.ResultHelper;
import app.util.ResultReporter;
import utils.SessionConfigs;
import app.util.ThemeUtils;
import app.clips.ui2.AnrSupport;

/**
 * Lifecycle hook for the background ANR feature. Every callback except onPause first checks
 * AnrSupport.isV2Supported() and does nothing when it fails; onStart also logs why.
 */
public final class BackgroundAnrPlugin implements LifecycleListener {

    /**
     * Last state applied by applyEnabledState. It starts false, so the first call that finds the
     * feature on runs the enable path. Because that path sets it to true before calling
     * migrateLegacyAnrs, a migration started from there reaches the dispatcher flush.
     */
    public boolean enabled;

    /**
     * Wraps the operation in a TaskRunnable and hands it to IoExecutor under the name "bg-anr-op",
     * so lifecycle callbacks return without running the ANR work inline.
     */
    public static void postToBgAnrOp(kotlin.jvm.functions.Function0 operation) {
        IoExecutor.post(new TaskRunnable(operation, 1), "bg-anr-op");
    }

    /**
     * Makes sure a trace-bl.txt file exists inside the current session's baseline directory,
     * creating the directory and the file when they are absent. It does nothing when there is no
     * current session directory. Any exception becomes a failure value that is passed to
     * ResultReporter.report instead of being thrown.
     */
    public static void createBaselineFile() {

        SafeLazy configLazy = ConditionalPropertyParcel.configLazy;

        SessionCacheDirectory sessionDirectory = ServiceLocator.getSessionDirectory();
        File currentSessionDirectory = sessionDirectory.getCurrentSessionDirectory();

        ResultReporter.debug(new StringBuilder("ANRs-V2 -> Current session id: ")
                .append(currentSessionDirectory != null ? currentSessionDirectory.getName() : null).toString());

        if (currentSessionDirectory != null) {
            Object result;
            try {
                ResultReporter.debug("ANRs-V2 -> Creating baseline file for session "
                        + currentSessionDirectory.getName());

                File file = BaselineFiles.forSession(currentSessionDirectory);
                // mkdirs must run first because createNewFile cannot create missing parent
                // directories and would throw.
                if (!file.exists()) {
                    file.mkdirs();
                }

                File file1 = new File(file.getAbsolutePath() + File.separator + "trace-bl.txt");
                // On success the result is the File itself; only the catch replaces it with a
                // failure value.
                result = file1;
                if (!file1.exists()) {
                    file1.createNewFile();
                }
            } catch (Throwable e) {
                result = ResultHelper.failure(e);
            }

            ResultReporter.report(result, "ANRs-V2 -> Couldn't create baseline file for current session.", false);
        }
    }

    /**
     * Acts only when isFeatureEnabled() differs from feature.enabled, so repeated calls with
     * unchanged settings do nothing. Example: enabled false and isFeatureEnabled() true runs the
     * enable path and sets enabled to true; a second call then sees equal values and returns.
     */
    public static final void applyEnabledState(BackgroundAnrPlugin feature) {
        if (isFeatureEnabled() != feature.enabled) {
            if (isFeatureEnabled()) {
                feature.enabled = true;
                ResultReporter.debug("ANRs-V2 -> enabled");

                updateSessionTypes();

                SafeLazy configLazy = ConditionalPropertyParcel.configLazy;

                ServiceLocator.getPrimaryCache().register(3, SessionConfigs.create());

                // The current session's baseline file is created before migrateLegacyAnrs walks
                // the older session directories. Migration is skipped when AppContextProvider has
                // no context.
                createBaselineFile();
                Context context = AppContextProvider.getContext();
                if (context != null) {
                    feature.migrateLegacyAnrs(context);
                }

                // Re-attaches the session-directory watcher and schedules the screenshots and
                // DhController operations with the same arguments onStart uses, so enabling at
                // runtime matches a normal start.
                ServiceLocator.getSessionDirectory().addWatcher(3);

                TaskScheduler taskScheduler = CommonsLocator.getTaskScheduler();
                ScreenshotsDirOp screenshotsDirOp = new ScreenshotsDirOp(taskScheduler, 3, 2);
                taskScheduler.executor.execute(screenshotsDirOp, "repro-screenshots-dir-op-exec");

                DhController dhController = CommonsLocator.getDhController();
                DhControllerOp dhControllerOp = new DhControllerOp(dhController, 3, 2);
                dhController.executor.execute(dhControllerOp, "dh-controller-exec");

            } else {
                // Disable path: resolves the current session's BG_ANR and ANR incidents,
                // unregisters and deletes the cached files, detaches the watcher and schedules the
                // two directory operations with this path's arguments.
                feature.enabled = false;
                ResultReporter.debug("ANRs-V2 -> disabled");


                SessionConfig s = ThemeUtils.getCurrentSession();

                if (s != null) {
                    SafeLazy configLazy = ConditionalPropertyParcel.configLazy;

                    IncidentStore incidentStore = ServiceLocator.getBugCache();
                    String sessionId = s.getId();
                    IncidentStore.resolveIncident(sessionId, null,
                            IncidentType.BG_ANR);
                }

                if (s != null) {
                    SafeLazy configLazy = ConditionalPropertyParcel.configLazy;

                    IncidentStore incidentStore = ServiceLocator.getBugCache();
                    String sessionId = s.getId();
                    IncidentStore.resolveIncident(sessionId, null,
                            IncidentType.ANR);
                }

                SafeLazy configLazy = ConditionalPropertyParcel.configLazy;

                ServiceLocator.getPrimaryCache().unregister(3, 1);

                SafeLazy safeLazy = ConditionalPropertyParcel.configLazy;
                FileCacheDirectory fileCacheDirectory = (FileCacheDirectory) safeLazy.getValue();
                // Deletes the directory held by the lazily created FileCacheDirectory, so files
                // cached while the feature was enabled do not remain after it is disabled.
                fileCacheDirectory.deleteFileDir();

                ServiceLocator.getSessionDirectory().removeWatcher(3);

                TaskScheduler taskScheduler = CommonsLocator.getTaskScheduler();
                ScreenshotsDirOp screenshotsDirOp = new ScreenshotsDirOp(taskScheduler, 3, 0);
                taskScheduler.executor.execute(screenshotsDirOp, "repro-screenshots-dir-op-exec");

                DhController dhController = CommonsLocator.getDhController();
                DhControllerOp dhControllerOp = new DhControllerOp(dhController, 3, 1);
                dhController.executor.execute(dhControllerOp, "dh-controller-exec");

                // The availability flag only decides whether to log; the feature is disabled here
                // whatever its value.
                SettingsProvider config = (SettingsProvider) ConditionalPropertyParcel.getConfig();
                KProperty property = SettingsProvider.delegatedProperties[0];
                if (!(Boolean) config.bgAnrAvailability.getValue(property, config)) {
                    ErrorLogger.log("IBG-CR", "Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
                }
            }
        }
    }

    /**
     * Registers incident types under the current session id: BG_ANR when ANR v2 is enabled in the
     * settings, and ANR when the capabilities report ANR as available. With no current session
     * nothing is registered. The two checks are independent, so a session can get both types, one
     * or none.
     */
    public static void updateSessionTypes() {
        SessionConfig session = ThemeUtils.getCurrentSession();

        if (session != null) {
            SessionConfig bgAnrSession;
            SettingsProvider config = (SettingsProvider) ConditionalPropertyParcel.getConfig();
            if (config.isAnrV2Enabled()) {
                bgAnrSession = session;
            } else {
                bgAnrSession = null;
            }
            if (bgAnrSession != null) {
                IncidentStore incidentStore = ServiceLocator.getBugCache();
                String id = bgAnrSession.getId();
                Intrinsics.checkNotNullExpressionValue(id, "session.id");
                IncidentStore.registerIncidentType(id,
                        IncidentType.BG_ANR);
            }
        }

        if (session != null) {
            SettingsProvider config = (SettingsProvider) ConditionalPropertyParcel.getConfig();
            DefaultAnrCapabilities anrCapabilities = (DefaultAnrCapabilities) config.anrCapabilities;

            if (!anrCapabilities.checkAnrAvailable()) {
                session = null;
            }
            if (session != null) {
                IncidentStore incidentStore = ServiceLocator.getBugCache();
                String id = session.getId();
                Intrinsics.checkNotNullExpressionValue(id, "session.id");
                IncidentStore.registerIncidentType(id,
                        IncidentType.ANR);
            }
        }
    }

    /**
     * True when ANR v2 is enabled in the settings or the capabilities report ANR as available. The
     * capability check is reached only when the first test is false.
     */
    public static boolean isFeatureEnabled() {
        SettingsProvider config = (SettingsProvider) ConditionalPropertyParcel.getConfig();

        if (config.isAnrV2Enabled()) {
            return true;
        }

        SettingsProvider config2 = (SettingsProvider) ConditionalPropertyParcel.getConfig();

        return ((DefaultAnrCapabilities) config2.anrCapabilities).checkAnrAvailable();
    }


    /**
     * Queues AnrStateAction with argument 3. Like the other callbacks except onPause, it returns
     * at once when V2 is unsupported.
     */
    @Override
    public final void onWake() {
        if (!AnrSupport.isV2Supported()) {
            return;
        }

        ResultReporter.debug("ANRs-V2 -> Plugin is waking..");

        postToBgAnrOp(new AnrStateAction(this, 3));
    }

    @Override
    public final void onPause() {

    }


    /**
     * Unlike the other callbacks, this one logs when V2 is unsupported. It also schedules the
     * watcher and directory operations directly instead of through postToBgAnrOp.
     */
    @Override
    public final void onStart(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (!AnrSupport.isV2Supported()) {
            ErrorLogger.log("IBG-CR", "Instabug Background ANR is disabled because It's supported starting from Android 11.");
            return;
        }

        SafeLazy configLazy = ConditionalPropertyParcel.configLazy;

        ServiceLocator.getSessionDirectory().addWatcher(3);

        TaskScheduler taskScheduler = CommonsLocator.getTaskScheduler();
        ScreenshotsDirOp screenshotsDirOp = new ScreenshotsDirOp(taskScheduler, 3, 2);
        taskScheduler.executor.execute(screenshotsDirOp, "repro-screenshots-dir-op-exec");

        DhController dhController = CommonsLocator.getDhController();
        DhControllerOp dhControllerOp = new DhControllerOp(dhController, 3, 2);
        dhController.executor.execute(dhControllerOp, "dh-controller-exec");
    }

    /**
     * Queues AnrStateAction with argument 2.
     */
    @Override
    public final void onResume() {
        if (!AnrSupport.isV2Supported()) {
            return;
        }

        postToBgAnrOp(new AnrStateAction(this, 2));
    }


    /**
     * Routes SDK state events to queued work: a features-fetched event gets a DispatchLambda
     * carrying the event, a features event calls onFeatureStateChange through a function
     * reference, and a network event queues AnrStateAction with argument 0. Other event types are
     * ignored. FeaturesFetchedState is tested first, so an event that is also a FeaturesKey takes
     * that branch.
     */
    @Override
    public final void onSdkCoreEvent(StateKey sdkCoreEvent) {
        Intrinsics.checkNotNullParameter(sdkCoreEvent, "sdkCoreEvent");

        if (!AnrSupport.isV2Supported()) {
            return;
        }

        if (sdkCoreEvent instanceof FeaturesFetchedState) {
            ResultReporter.debug("ANRs-V2 -> received features fetched");

            postToBgAnrOp(new DispatchLambda(sdkCoreEvent, 28, this));
        } else if (sdkCoreEvent instanceof FeaturesKey) {
            ResultReporter.debug("ANRs-V2 -> received features");

            postToBgAnrOp(new FunctionReferenceLambda(0,
                    this, BackgroundAnrPlugin.class,
                    "onFeatureStateChange", "onFeatureStateChange()V", 0, 8));
        } else if (sdkCoreEvent instanceof NetworkKey) {
            ResultReporter.debug("ANRs-V2 -> received network activated");

            postToBgAnrOp(new AnrStateAction(this, 0));
        }
    }

    /**
     * A failure in the directory pass does not stop the later steps. A fallback result with no
     * incidents and no timestamps, but with every old session name, is used instead.
     */
    public final MigrationResult migrateLegacyAnrs(Context context) {

        SafeLazy configLazy = ConditionalPropertyParcel.configLazy;

        SessionCacheDirectory directory;
        SessionMigrator sessionMigrator = new SessionMigrator(
                directory = ServiceLocator.getSessionDirectory(),
                new ExitReasonReader(),
                CommonsLocator.getTaskScheduler(),
                ConditionalPropertyParcel.getConfig()
        );

        // The same Iterable feeds the flow, the successful name list and the fallback name list.
        Iterable oldSessionsDirectories = directory.getOldSessionsDirectories();

        Object result;
        try {
            // Starts at Long.MAX_VALUE and is shared by reference between the AnrCallback stage
            // and the BranchingSuspendLambda stage below.
            Ref.ObjectRef startLimit = new Ref.ObjectRef();
            startLimit.element = Long.MAX_VALUE;

            // Filled by the ListSink stage and passed to MigrationResult as migratedTimeStamps.
            ArrayList list = new ArrayList<>();

            // Old session directories are turned into migrated incidents step by step
            FlowPair pair = FlowUtils.mapFlow(
                    CollectionsKt.asSequence(oldSessionsDirectories),
                    new SessionTask(1, sessionMigrator,
                            SessionMigrator.class, "toDirAndStartTime",
                            "toDirAndStartTime(Ljava/io/File;)Lkotlin/Pair;", 0, 15)
            );
            // The mark step is mapped before the SECOND_IS_NULL composition, so it sees every pair
            // from toDirAndStartTime, including those whose second value is null.
            SessionTask markAsAlreadyMigrated = new SessionTask(1, sessionMigrator,
                    SessionMigrator.class,
                    "markAsMigratedIfNoStartTime",
                    "markAsMigratedIfNoStartTime(Lkotlin/Pair;)V",
                    0, 16);

            pair = FlowUtils.mapFlow(pair,
                    new FlowCallback(1, markAsAlreadyMigrated));

            ComposedFlow composed = new ComposedFlow(pair, false, AnrLogFilter.SECOND_IS_NULL);

            final FileSortComparator FILE_COMPARATOR = new FileSortComparator(23);

            pair = new FlowPair(composed, FILE_COMPARATOR, 2);
            pair = FlowUtils.mapFlow(pair,
                    new FlowCallback(1, AnrLogFilter.LOG_PROCESSING));

            // This AnrCallback receives the migrator, the context and the shared startLimit. The
            // next stage holds the same startLimit, so both work on one value.
            pair = FlowUtils.mapFlow(pair,
                    new AnrCallback(sessionMigrator, context, startLimit));

            pair = FlowUtils.mapFlow(pair,
                    new FlowCallback(1,
                            new BranchingSuspendLambda(17, startLimit)));

            pair = FlowUtils.mapFlow(pair,
                    new FlowCallback(1, new ListSink(4, list)));

            composed = new ComposedFlow(pair, true, new FlowLimit(1, 2));

            // toList drives the whole chain. The final filter uses a second AnrCallback built with
            // argument 6, and only the items it keeps become incidents.
            List anrs = FlowUtils.toList(FlowUtils.filterFlow(composed,
                    new AnrCallback(sessionMigrator, 6, context)));

            // Names come from the full directory list, not from the filtered flow, so every old
            // session appears in migratedSessions.
            ArrayList sessionDirsNames = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(
                            oldSessionsDirectories,
                            10
                    )
            );

            for (File file : (Iterable<File>) oldSessionsDirectories) {
                sessionDirsNames.add(file.getName());
            }

            result = new MigrationResult(
                    anrs,
                    sessionDirsNames,
                    list
            );

        } catch (Throwable e) {
            // Any Throwable from the pipeline becomes a failure value, which selects the fallback
            // below.
            result = ResultHelper.failure(e);
        }

        List emptyList = EmptyList.INSTANCE;
        ArrayList sessionDirsNames = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(oldSessionsDirectories, 10));

        for (File file : (Iterable<File>) oldSessionsDirectories) {
            sessionDirsNames.add(file.getName());
        }

        // Example: three old directories and a failed migration give incidents [] and
        // migratedSessions with all three names. All three sessions then get both incident types
        // resolved, and the sync policy becomes NO_ANRS.
        MigrationResult fallback = new MigrationResult(emptyList, sessionDirsNames, emptyList);

        ResultReporter.report(result, "Failed to migrate Background ANRs", false);

        MigrationResult migrationResult = (MigrationResult) (ResultUnwrapper.exceptionOrNull(result) != null ? fallback : result);

        ResultReporter.debug("ANRs-V2 -> migration result " + migrationResult);

        SafeLazy configLazy2 = ConditionalPropertyParcel.configLazy;

        // Cleansing consent and the two directory operations are issued only after migration has
        // finished reading the old directories.
        ServiceLocator.getSessionDirectory().consentOnCleansing(3);

        TaskScheduler taskScheduler = CommonsLocator.getTaskScheduler();
        ScreenshotsDirOp screenshotsDirOp = new ScreenshotsDirOp(taskScheduler, 3, 1);
        taskScheduler.executor.execute(screenshotsDirOp, "repro-screenshots-dir-op-exec");

        DhController dhController = CommonsLocator.getDhController();
        DhControllerOp dhControllerOp = new DhControllerOp(dhController, 3, 0);
        dhController.executor.execute(dhControllerOp, "dh-controller-exec");

        List incidents = migrationResult.incidents;

        // Each migrated ANR resolves its incident by its own id, its session reference and its
        // type.
        for (AnrRecord anr : (List<AnrRecord>) incidents) {

            SafeLazy configLazy4 = ConditionalPropertyParcel.configLazy;

            IncidentStore incidentStore = ServiceLocator.getBugCache();
            String id = anr.id;
            String sessionId = anr.sessionRef.value;
            IncidentType incidentType = anr.incidentType;
            Intrinsics.checkNotNullExpressionValue(incidentType, "anr.type");
            IncidentStore.resolveIncident(id, sessionId, incidentType);
        }

        ArrayList anrIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(incidents, 10));

        Iterator iterator = incidents.iterator();
        while (iterator.hasNext()) {
            anrIds.add(((AnrRecord) iterator.next()).id);
        }

        Set migratedKeys = CollectionsKt.toSet(anrIds);

        // Keeps the migratedSessions entries that equal none of the migrated ANR ids. Example:
        // sessions [s1, s2] and ANR ids [s2] leave [s1], which then gets BG_ANR and ANR resolved
        // with a null second argument.
        Iterable difference = CollectionsKt.minus(migrationResult.migratedSessions, (Set) migratedKeys);

        ExitReasonReader enabledExitReasonReader = null;

        for (Object sessionDirName : difference) {
            String sessionDirName2 = (String) sessionDirName;

            SafeLazy configLazy5 = ConditionalPropertyParcel.configLazy;

            IncidentStore incidentStore = ServiceLocator.getBugCache();
            IncidentType incidentType4 = IncidentType.BG_ANR;
            IncidentStore.resolveIncident(sessionDirName2, null, incidentType4);

            IncidentStore incidentStore2 = ServiceLocator.getBugCache();
            IncidentType incidentType5 = IncidentType.ANR;
            IncidentStore.resolveIncident(sessionDirName2, null, incidentType5);
        }


        int size = incidents.size();
        Integer sizeValue = size;

        // HAS_ANRS when at least one incident was migrated, otherwise NO_ANRS. Example: 0
        // incidents makes the boxed size null, which selects NO_ANRS.
        SyncPolicy syncPolicy = (size <= 0 ? null : sizeValue) != null ? SyncPolicies.HAS_ANRS : SyncPolicies.NO_ANRS;
        CoreModule coreModule = CoreModule.INSTANCE;
        SyncModule.syncer.sync(syncPolicy);


        AnrCapabilities capabilities;
        ExitReasonReader exitReasonReader;
        // Early-ANR capture: exit records are read only when the capabilities report ANR as
        // available and the stored "sdk_last_state_enabled" preference is true. That preference
        // counts as true when the key is absent.
        AnrExitInfoReader reader = new AnrExitInfoReader(capabilities = CapabilitiesProvider.get(),
                exitReasonReader = new ExitReasonReader());

        Object migratedTimeStamps = migrationResult.migratedTimeStamps;

        Object value;
        try {
            if (!((DefaultAnrCapabilities) capabilities).checkAnrAvailable()) {
                exitReasonReader = null;
            }
            if (exitReasonReader != null) {
                SessionRepository sessionRepository = new SessionRepository(context);
                SafeLazy sharedPreferencesLazy = (SafeLazy) sessionRepository.sharedPreferencesLazy;

                Object m = sharedPreferencesLazy.getValue();

                Intrinsics.checkNotNullExpressionValue(m,
                        "<get-sharedPreferences>(...)");

                if (((SharedPreferences) m).getBoolean("sdk_last_state_enabled", true)) {
                    enabledExitReasonReader = exitReasonReader;
                }
                if (enabledExitReasonReader != null) {
                    ResultReporter.verbose("ANRs-V2 -> getting exit info");

                    Iterable exitInfoList = reader.getExitInfoList(enabledExitReasonReader, context);
                    ResultReporter.verbose("ANRs-V2 -> filtering exit info list " + exitInfoList);
                    ArrayList filteredExitInfoList = new ArrayList<>();

                    for (Object filterable : exitInfoList) {
                        ExitRecord exitInfo = (ExitRecord) filterable;
                        Intrinsics.checkNotNullParameter(exitInfo, "<this>");

                        // Keeps only exit records whose reason is 6 and importance is 100.
                        if (exitInfo.reason == 6 && exitInfo.importance == 100) {
                            filteredExitInfoList.add(filterable);
                        }
                    }

                    ArrayList newFilteredExitInfoList = new ArrayList<>();

                    for (Object element : filteredExitInfoList) {

                        // Drops records whose timestamp appears in migratedTimeStamps, so an ANR
                        // already produced by directory migration is not reported again.
                        if (!((List) migratedTimeStamps).contains(((ExitRecord) element).timestamp)) {
                            newFilteredExitInfoList.add(element);
                        }
                    }

                    ArrayList anrs = new ArrayList<>();

                    // toAnrRecord can return null for an exit record; those are dropped before
                    // reporting.
                    for (ExitRecord exitInfo : (ArrayList<ExitRecord>) newFilteredExitInfoList) {
                        AnrRecord anr = AnrExitInfoReader.toAnrRecord(exitInfo, context);
                        if (anr != null) {
                            anrs.add(anr);
                        }
                    }

                    for (AnrRecord record2 : (ArrayList<AnrRecord>) anrs) {
                        AnrReporter.report(record2);
                    }
                }
            }

            // The early-migration timestamp is stored even when exit reading was skipped, but not
            // when an earlier step in this try threw.
            long currentTimeMillis = TimeUtils.currentTimeMillis();
            DefaultAnrCapabilities defaultCapabilities = (DefaultAnrCapabilities) capabilities;
            KProperty property = DefaultAnrCapabilities.properties[1];
            Long timeStamp = currentTimeMillis;
            defaultCapabilities.lastEarlyAnrMigrationDelegate.setValue(property, timeStamp);
            value = Unit.INSTANCE;
        } catch (Throwable th) {
            value = ResultHelper.failure(th);
        }

        ResultReporter.report(value, "ANRs-V2 -> something went wrong while capturing early anr", true);

        // Flushes the dispatcher only while enabled is true.
        if (enabled) {
            SafeLazy safeLazy = ConditionalPropertyParcel.configLazy;

            Dispatcher dispatcher = Dispatcher.getInstance();
            Intrinsics.checkNotNullExpressionValue(dispatcher, "getInstance()");
            dispatcher.flush();
        }

        return migrationResult;
    }

    /**
     * Queues AnrStateAction with argument 1 when V2 is supported.
     */
    @Override
    public final void onStop(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (!AnrSupport.isV2Supported()) {
            return;
        }

        postToBgAnrOp(new AnrStateAction(this, 1));
    }
}
