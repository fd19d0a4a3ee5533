/*
 * Dispatches work by an integer code to unrelated jobs: starting the messaging event service,
 * drawing onto a canvas, loading a Lottie composition, zipping or deleting screenshot files,
 * uploading a crash report, collecting view rects from an activity's windows, delegating
 * session-data queries, listing span directories and installing a data store. Both arguments are
 * untyped, and each case casts them to the types it expects, so arguments that do not match the
 * chosen code make call() throw ClassCastException. All three fields are final and set only in the
 * constructor, so one instance always runs the same case. Case 7 waits on the upload result, so
 * call() returns only after that wait ends.
 */
package app.runner;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.instabug.library.util.TimeUtils;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

import anr.AnrReporter;
import app.chat.sync.Callback;
import app.concurrent2.ResultFuture;
import app.dispatch4.ReplayConfigProvider;
import app.files.FileOperation;
import app.gesture.ViewTarget;
import app.logstore.DirectoryFilter;
import app.providers.PrefsFactory;
import app.screenshot.ScreenshotCapture;
import app.screenshot.ViewRootInfo;
import app.sessions3.SessionFileManager;
import app.sessions3.SessionFiles;
import app.task.TaskRunnable;
import app.util.ErrorLogger;
import app.util.SessionFileUtils;
import app.wrapper.AppContextProvider;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import common.CommonUtils;
import reports.CrashReport;
import executor.TaskExecutor;
import logs.MonitoringLogger;
import com.airbnb.lottie.LottieCompositionFactory;
import apmsessions.SessionRecord;
import rects.RectsHolder;
import sessions.DataController;
import sessions.DataReadinessChecker;
import session.monitoring.DataStore;
import session.monitoring.OldSpansDirectory;
import session.monitoring.ScreenshotCompressionException;
import uploads.DeferredCallable;

// Runs one of several tasks, selected by taskType, on the two arguments.
public final class ActivityTask implements Callable {
    /**
     * Meaning depends on taskType; each case casts this and secondArgument to its own types.
     */
    public final Object firstArgument;
    public final Object secondArgument;
    /**
     * Selects the case in call(); any value without its own case, negatives included, runs the
     * default branch.
     */
    public final int taskType;

    /**
     * Note the parameter order: taskType sits between the two arguments.
     */
    public ActivityTask(Object firstArgument, int taskType, Object secondArgument) {
        this.taskType = taskType;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, JSONException, ScreenshotCompressionException {
        // Stays null unless a service class name is resolved or already cached, in which case the
        // intent is pinned to that class.
        String className = null;
        switch (this.taskType) {
            case 0:
                // Returns -1 when the service was started, otherwise an error code.
                Context context = (Context) this.firstArgument;
                Intent intent = (Intent) this.secondArgument;
                AudioCache audioCache = AudioCache.getInstance();
                audioCache.getClass();
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                ((ArrayDeque) audioCache.store).offer(intent);
                // setPackage limits resolution to services of the app's own package.
                Intent messagingEvent = new Intent("com.google.firebase.MESSAGING_EVENT");
                messagingEvent.setPackage(context.getPackageName());
                // Synchronized on the singleton so concurrent tasks resolve and cache serviceName
                // once; a failed resolution caches nothing and is tried again on the next call.
                synchronized (audioCache) {
                    if (((String) audioCache.serviceName) != null) {
                        className = (String) audioCache.serviceName;
                    } else {
                        ResolveInfo resolveInfo = context.getPackageManager().resolveService(messagingEvent, 0);
                        if (resolveInfo != null) {
                            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                            if (serviceInfo != null) {
                                // A service from another package or without a name is not used;
                                // className stays null and the intent goes out restricted only by
                                // package.
                                if (!context.getPackageName().equals(serviceInfo.packageName) || (serviceInfo.name == null)) {
                                    Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                                } else {
                                    // Relative names are made absolute: a resolved name ".Svc"
                                    // becomes the package name followed by ".Svc".
                                    if (serviceInfo.name.startsWith(".")) {
                                        audioCache.serviceName = context.getPackageName() + serviceInfo.name;
                                    } else {
                                        audioCache.serviceName = serviceInfo.name;
                                    }
                                    className = (String) audioCache.serviceName;
                                }
                            }
                        }
                        // Checked separately so a missing ResolveInfo or ServiceInfo logs this
                        // error, while a foreign or unnamed service has already logged the other
                        // one.
                        if (resolveInfo == null || resolveInfo.serviceInfo == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        }
                    }
                }
                if (className != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(className));
                    }
                    messagingEvent.setClassName(context.getPackageName(), className);
                }
                try {
                    ComponentName componentName;
                    // With the wake lock permission the start goes through
                    // LoadingCoroutine.startWakefulService; without it plain startService is used
                    // and only a debug note is logged.
                    if (audioCache.hasWakeLockPermission(context)) {
                        componentName = LoadingCoroutine.startWakefulService(context, messagingEvent);
                    } else {
                        componentName = context.startService(messagingEvent);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    if (componentName == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                    }
                    // A null component means no matching service and maps to 404;
                    // ListCallback.then watches for the 402 below to retry by binding on API 26
                    // and later.
                    return componentName == null ? 404 : -1;
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    return 401;
                } catch (IllegalStateException e) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
                    return 402;
                }
            case 1:
                // Bounds span the whole canvas, so a 100x50 canvas gives bounds 0,0,100,50 and the
                // drawable is stretched to fill it; the same canvas is returned.
                int width = ((Canvas) this.secondArgument).getWidth();
                int height = ((Canvas) this.secondArgument).getHeight();
                Drawable drawable = (Drawable) this.firstArgument;
                drawable.setBounds(0, 0, width, height);
                drawable.draw((Canvas) this.secondArgument);
                return this.secondArgument;
            case 2:
                ((ViewRootInfo) this.firstArgument).view.draw((Canvas) this.secondArgument);
                // Drawing onto the caller's canvas is the only effect; this case has no result.
                return null;
            case 3:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.firstArgument;
                // Reads Lottie's private flag by reflection; when caching is on, the composition
                // is keyed "asset_" plus the asset name, e.g. "asset_intro.json", otherwise a null
                // key loads it without caching. Either way the load runs on the calling thread.
                boolean cacheComposition = isCacheComposition(lottieAnimationView);
                String assetName = (String) this.secondArgument;
                if (cacheComposition) {
                    Context animationContext = lottieAnimationView.getContext();
                    return LottieCompositionFactory.fromAssetSync(animationContext, assetName, "asset_" + assetName);
                } else {
                    return LottieCompositionFactory.fromAssetSync(lottieAnimationView.getContext(), assetName, null);
                }
            case 4:
                // The screenshot directory from PrefsFactory goes with the context and string to
                // SessionFileUtils.zipFiles, and its result is returned unchanged.
                File screenshotDirectory = PrefsFactory.getInstance().getDirectory();
                return SessionFileUtils.zipFiles((Context) this.firstArgument, (String) this.secondArgument, screenshotDirectory);
            case 5:
                ((EcBlockSet) this.firstArgument).getClass();
                Context appContext = AppContextProvider.getContext();
                // The caller supplies an array of at least one element; every exit of this case
                // writes its status message into element 0 and returns a Boolean.
                String[] messages = (String[]) this.secondArgument;
                if (appContext == null) {
                    messages[0] = "Couldn't execute deleteFile(). Context is null";
                    return Boolean.FALSE;
                }
                File file = PrefsFactory.getInstance().getDirectory();
                if (file == null) {
                    messages[0] = "Couldn't execute deleteFile(). directory is null";
                    return Boolean.FALSE;
                } else if (file.exists()) {
                    // Each entry name is passed to EcBlockSet.deleteFile before the directory
                    // itself is deleted, since File.delete fails on a non-empty directory; a null
                    // listing skips the loop.
                    String[] fileNames = file.list();
                    if (fileNames != null) {
                        for (String fileName : fileNames) {
                            EcBlockSet.deleteFile(fileName);
                        }
                    }
                    // Success is logged under IBG-Core and returns TRUE; every other outcome
                    // returns FALSE with the reason left in messages[0].
                    if (file.delete()) {
                        messages[0] = "VisualUserStep screenshot directory {" + file + "} deleted";
                        ErrorLogger.log("IBG-Core", messages[0]);
                        return Boolean.TRUE;
                    }
                    messages[0] = "Couldn't delete directory " + file + ". Something went wrong";
                    return Boolean.FALSE;
                } else {
                    messages[0] = "Couldn't execute deleteFile(). Directory does not exist";
                    return Boolean.FALSE;
                }
            case 6:
                ((EcBlockSet) this.firstArgument).getClass();
                return EcBlockSet.deleteFile((String) this.secondArgument);
            case 7:
                AudioCache uploader = (AudioCache) this.firstArgument;
                CrashReport crashReport = (CrashReport) this.secondArgument;
                // The uploader's store field is cast to AnrReporter here, while case 0 casts the
                // same field of its instance to ArrayDeque.
                AnrReporter anrReporter = (AnrReporter) uploader.store;
                // When rate limited nothing is sent: a TaskRunnable of kind 1 wrapping the report
                // is returned in place of the upload result, so callers can get two different
                // result types from this case.
                if (anrReporter.isCrashRateLimited()) {
                    return new TaskRunnable(uploader, 1, crashReport);
                }
                anrReporter.setLastCrashRequestStartedAt(TimeUtils.currentTimeMillis());
                ErrorLogger.logInfo("IBG-CR", "Uploading crash: " + crashReport.id + " is handled: " + crashReport.isHandled);
                DeferredCallable deferredCallable = new DeferredCallable(uploader, crashReport);
                ((TaskExecutor) uploader.taskExecutor).submit(deferredCallable, crashReport, false);
                Callback callback = new Callback(27);
                ResultFuture future = deferredCallable.future;
                // The callback is attached only while the future is still pending.
                if (!future.isDone()) {
                    future.addCallback(callback);
                }
                return deferredCallable.get();
            case 8:
                Activity activity = (Activity) this.firstArgument;
                RectsHolder rectsHolder = (RectsHolder) this.secondArgument;
                // One accumulator: the decor view and then every kept window root are visited into
                // this list, which is returned.
                ArrayList results = new ArrayList();
                int[] viewIds = PrefsFactory.viewIds;
                Window window = activity.getWindow();
                if (window != null) {
                    // peekDecorView does not create the decor, so a window without one yet adds
                    // nothing at this step.
                    View peekDecorView = window.peekDecorView();
                    if (peekDecorView != null) {
                        rectsHolder.visitView(PrefsFactory.viewTargetFactory.wrap(peekDecorView), results, viewIds);
                    }
                }
                ReplayConfigProvider replayConfig = CommonUtils.replayConfig();
                ArrayList viewRootInfos = ScreenshotCapture.getViewRootInfos(activity, viewIds);
                ArrayList shownRoots = new ArrayList();
                for (Object candidate : viewRootInfos) {
                    ViewRootInfo viewRootInfo = (ViewRootInfo) candidate;
                    // A root of window type 2, or a Compose ModalBottomSheetWindow matched by
                    // class name, is kept only when the replay config's captureDialogs is set;
                    // every other root is kept.
                    if ((!(viewRootInfo.params.type == 2 || viewRootInfo.view.getClass().getName().equals("androidx.compose.material3.ModalBottomSheetWindow")) || replayConfig.captureDialogs)) {
                        shownRoots.add(candidate);
                    }
                }
                ArrayList capturedRoots = new ArrayList();
                for (Object root : shownRoots) {
                    // Of the kept roots, those of window type 1 are dropped before wrapping.
                    if (((ViewRootInfo) root).params.type != 1) {
                        capturedRoots.add(root);
                    }
                }
                // Presized to the number of remaining roots; the 10 applies only when the argument
                // is not a collection.
                ArrayList viewTargets = new ArrayList(CollectionsKt.collectionSizeOrDefault(capturedRoots, 10));
                Iterator it = capturedRoots.iterator();
                while (it.hasNext()) {
                    viewTargets.add(PrefsFactory.viewTargetFactory.wrap(((ViewRootInfo) it.next()).view));
                }
                for (Object viewTarget : viewTargets) {
                    rectsHolder.visitView((ViewTarget) viewTarget, results, viewIds);
                }
                return results;
            // Cases 9 to 11 only cast and delegate; the second argument is the session list, or
            // for case 11 the record whose sessionId is looked up.
            case 9:
                ArrayList sessionsToCheck = (ArrayList) this.secondArgument;
                return ((DataReadinessChecker) this.firstArgument).isDataReady(sessionsToCheck);
            case 10:
                ArrayList sessionsToLoad = (ArrayList) this.secondArgument;
                return ((DataController) this.firstArgument).loadSessionData(sessionsToLoad);
            case 11:
                DataController dataController = (DataController) this.firstArgument;
                SessionRecord sessionRecord = (SessionRecord) this.secondArgument;
                return dataController.getSession(sessionRecord.sessionId);
            case 12:
                FileOperation fileOperation = (FileOperation) this.firstArgument;
                SessionFileManager sessionFileManager = (SessionFileManager) this.secondArgument;
                File sessionDirectory = sessionFileManager.getSessionDirectory();
                // Stays the empty list when there is no session directory or listFiles returns
                // null (not a directory, or an I/O error), so the operation always receives a
                // list.
                List spans = EmptyList.INSTANCE;
                if (sessionDirectory != null) {
                    // Only entries accepted by DirectoryFilter mode 1 for this manager become
                    // SessionFiles, each built from the session directory and the entry's name.
                    File[] spanDirs = sessionDirectory.listFiles(new DirectoryFilter(1, sessionFileManager));
                    if (spanDirs != null) {
                        ArrayList spanFiles = new ArrayList(spanDirs.length);
                        for (File spanDir : spanDirs) {
                            String name = spanDir.getName();
                            spanFiles.add(new SessionFiles(sessionDirectory, name));
                        }
                        spans = spanFiles;
                    }
                }
                return fileOperation.execute(spans);
            default:
                // Reached for 13, larger codes and negatives: stores the directory as the data
                // store's database and always returns TRUE.
                DataStore dataStore = (DataStore) this.firstArgument;
                OldSpansDirectory operationsDirectory = (OldSpansDirectory) this.secondArgument;
                MonitoringLogger.log("[Monitoring] Initializing data store", "IBG-SR");
                dataStore.database = operationsDirectory;
                return Boolean.TRUE;
        }
    }

    /** LottieAnimationView's cacheComposition flag (private in Lottie; true, its default, if unreadable). */
    private static boolean isCacheComposition(LottieAnimationView view) {
        try {
            java.lang.reflect.Field field = LottieAnimationView.class.getDeclaredField("cacheComposition");
            field.setAccessible(true);
            return field.getBoolean(view);
        } catch (ReflectiveOperationException e) {
            return true;
        }
    }
}
