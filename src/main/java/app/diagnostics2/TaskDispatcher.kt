/*
 * Runs many unrelated jobs from one class, selected by the integer mode and two untyped slots,
 * primary and secondary, that each constructor fills for its job. Every method casts these slots
 * to the types it expects, so a method only works on an instance built by the matching
 * constructor; a mismatch fails with a cast error. The callback methods (onFailure, onSuccess,
 * onResponse, then, collect, createPlaylistParser, createSessionInfo) branch on mode or on the
 * slot types. The slots are mutable and shared by all methods, and some methods clear or replace
 * them. The companion object holds static helpers that map database cursor rows to records and
 * build SQL fragments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.diagnostics2

import actions.ModalActionHandler
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Handler
import androidx.camera.core.Logger
import android.util.Log
import android.view.View
import android.widget.RadioButton
import com.google.android.gms.common.internal.TelemetryLogging
import logging.ApmLogger
import apmlogs.NetworkLogEntry
import apmsessions.SessionRecord
import audio.AudioTrackConfig
import base.ObjectFactory
import base.StateBus
import cameracompat.HandlerHolder
import camerawrap.AvailabilityCallbackWrapper
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat as CameraAccessFailure
import clock.Clock
import androidx.collection.ArrayMap
import com.bumptech.glide.load.data.l_2
import com.google.android.gms.internal.measurement.RuleFunctionName
import com.google.android.gms.internal.measurement.RuleChecks
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.RuleFunctionCall
import com.google.android.gms.internal.measurement.RuleFunctionHandler
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.dialog.ModalData
import com.torlarel.app.fragment.ModalFragment
import com.torlarel.app.fragment.StoreDetailFragment
import com.torlarel.app.map.model.Directions
import com.torlarel.app.map.model.Route
import com.torlarel.app.model.BaseResponse2
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import app.tasks.SequentialExecutor
import configs.ConfigurationsProvider
import contexts.ContextHolder
import com.bumptech.glide.util.LruCache
import core.NonFatalReporter
import crashutils.CommonUtils
import app.db.manager.DatabaseManager
import decoder.DecoderCounters
import digests.DigestHolder
import app.carwash.ActionCallback as ModalDismissHandler
import factories.SessionInfoFactory
import filtering.FilteringParser
import androidx.camera.core.impl.utils.futures.FutureCallback
import helpers.Texts
import invocationstate.InvocationState
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import com.bumptech.glide.load.Key as CacheKey
import keyutil.HexUtil
import com.bumptech.glide.util.MultiClassKey
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import loading.Parser
import app.components.SdkCore as ServiceLocator
import modifiers.ReportModifier
import modifiertasks.ModifierTask
import modules.ContextModule
import app.core.TransitionType
import org.json.JSONException
import org.json.JSONObject
import overlay.OverlayManager
import platform.AppContext
import playlist.EventRunnable
import playlist.MediaPlaylist
import playlist.MultivariantPlaylist
import playlist.PlaylistParser
import playlist.PlaylistParserFactory
import playlistparsers.DefaultPlaylistParserFactory
import com.bumptech.glide.util.pool.FactoryPools
import androidx.camera.core.processing.util.OutConfig
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceProcessor
import reedsolomon.GenericGF
import reedsolomon.GenericGFPoly
import reportcontext.ReportContext
import app.telemetry.Report
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import scheduling.ScheduledHandle
import sessioninfo.SessionInfo
import sessioninfo.SessionInfoConfig
import sessionstate.StateEntry
import sessionstate.StateEvent
import settings.SettingsController
import settingscache.CachedSettingsFile
import settingscallables.FetchSettingsCallable
import settingsfetch.SettingsFetcher
import settingsmodel.SettingsRequest
import settingsparse.SettingsParser
import app.util.AnalyticsEvents
import app.util.BugReportUtils
import app.logging.InstabugLog
import shared.InvocationHooks
import shared.ResultLogger
import androidx.camera.core.processing.TargetUtils as SurfaceTargets
import androidx.core.util.Pools
import support.SharedHelper
import com.google.android.gms.common.internal.TelemetryLoggingOptions
import android.hardware.camera2.CameraManager.AvailabilityCallback as AvailabilityListener
import wrappers.CameraStateHolder
import wrappers.StateCallbackWrapper
import wrappers.Strings

open class TaskDispatcher(val mode: Int, var primary: Any?, var secondary: Any?, open: Boolean) :
    com.instabug.library.core.plugin.b_2, FutureCallback<Any?>, Flow<Any?>, PlaylistParserFactory,
    Callback<Any?>, SuccessContinuation<Void?, Void?>, SessionInfoFactory {

    // constructor taking mode only (primary/secondary set inside per mode)
    constructor(mode: Int) : this(mode, null, null, false) {
        // Mode 21 sets up the state that getOrComputeDigest and computeDigest need; every other
        // mode gets an empty reference and an empty map, which putCachedList uses as its cache.
        when (mode) {
            21 -> {
                // Digest cache keyed by cache key with a capacity of 1000. computeDigest draws its
                // digest holders from the pool created on the next line, which holds at most 10.
                primary = LruCache<CacheKey, String>(1000L)
                secondary = FactoryPools.threadSafe(10, ObjectFactory(10))
            }
            else -> {
                primary = AtomicReference<Any?>()
                secondary = ArrayMap<Any?, Any?>(0)
            }
        }
    }

    /**
     * Both slots stay null, so callers must assign primary and secondary before calling any method
     * that casts them.
     */
    constructor(mode: Int, flag: Boolean) : this(mode, null, null, false)

    /**
     * Mode 3 keeps the provider in primary and an empty insertion-ordered map in secondary.
     */
    constructor(configsProvider: ConfigurationsProvider) : this(3, configsProvider, LinkedHashMap<Any?, Any?>(), false)

    /**
     * Mode 11 is the database cleanup setup: resetAndCleanup checks for this mode, and the
     * dangling-log helpers cast primary to the manager.
     */
    constructor(databaseManager: DatabaseManager) : this(11, databaseManager, ServiceLocator.getApmLogger(), false)

    /**
     * The argument order differs from the primary constructor: the secondary value comes first,
     * then the mode, then the primary value.
     */
    constructor(secondaryValue: Any?, mode: Int, primaryValue: Any?) : this(mode, primaryValue, secondaryValue, false)

    constructor(context: Context) : this(26, null, null, false) {
        // This counter starts at -1 and sits in secondary, while primary holds the telemetry
        // client built on the next lines.
        secondary = AtomicLong(-1L)
        val options = TelemetryLoggingOptions.builder().setApi("mlkit:vision").build()
        primary = TelemetryLogging.getClient(context, options)
    }

    /**
     * Mode 8: primary holds the modifier list. secondary starts empty and collects the futures
     * that prepareReportModifiers submits and finalizeReportModifiers waits on.
     */
    constructor(modifiers: ArrayList<*>) : this(8, modifiers, ArrayList<Any?>(), false)

    constructor(field: GenericGF) : this(20, field, null, false) {
        // The generator cache is seeded with the constant polynomial 1, the degree-0 generator, so
        // index d of the list always holds the generator of degree d once computeErrorCorrection
        // has extended it.
        val list = ArrayList<GenericGFPoly>()
        secondary = list
        list.add(GenericGFPoly(field, intArrayOf(1)))
    }

    /**
     * Mode 25: the system camera service goes in primary and the handler holder in secondary,
     * which is what the camera helpers below cast them to.
     */
    constructor(context: Context, handlerHolder: HandlerHolder) :
        this(25, context.getSystemService("camera") as CameraManager, handlerHolder, false)

    // Detects the development platform (Unity or Flutter) the app was built with
    constructor(appContext: AppContext) : this(9, null, null, false) {
        // A nonzero resource id means the Unity version string resource is bundled; in that case
        // primary becomes "Unity" and secondary becomes the version text.
        val resourceId = CommonUtils.getResourceId(
            appContext.context as Context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        val context = appContext.context as Context
        if (resourceId != 0) {
            primary = "Unity"
            val version = context.resources.getString(resourceId)
            secondary = version
            val message = Strings.concat("Unity Editor version is: ", version)
            // Level 2 is VERBOSE, so the message is written only when verbose logging is enabled
            // for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            var flutterFound = false
            // Flutter is detected only by whether the asset can be opened. The stream is closed
            // right away, and any IOException counts as not found.
            if (context.assets != null) {
                try {
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    if (stream != null) {
                        stream.close()
                    }
                    flutterFound = true
                } catch (e: IOException) {
                    flutterFound = false
                }
            }
            if (flutterFound) {
                primary = "Flutter"
                secondary = null
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
                // The early return keeps the Flutter values from being reset to null by the lines
                // below.
                return
            }
            // If neither platform is found, both slots are null.
            primary = null
            secondary = null
        }
    }

    /**
     * Mode 24 keeps the camera state holder in secondary and leaves primary null.
     */
    constructor(state: CameraStateHolder) : this(24, null, state, false)

    @Throws(CameraAccessFailure::class)
    fun lookupCameraCharacteristics(str: String): CameraCharacteristics {
        try {
            return (primary as CameraManager).getCameraCharacteristics(str)
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure.toCameraAccessExceptionCompat(e)
        }
    }

    @Throws(CameraAccessFailure::class)
    fun emptyEntries(): Set<*> {
        // Returns the shared immutable empty set; callers can't add to it.
        return Collections.emptySet<Any>()
    }

    fun getOrComputeDigest(type: CacheKey): String {
        // The lookup and the store take the lock separately, and the digest is computed outside
        // it, so the lock is held only briefly. Two threads that miss on the same key may both
        // compute it, but both store the same string. On a hit the value is put again unchanged.
        val cache = primary as LruCache<CacheKey, String>
        val digest = synchronized(cache) {
            cache.get(type) as String?
        } ?: computeDigest(type)
        synchronized(cache) {
            cache.put(type, digest)
            return digest
        }
    }

    @Throws(CameraAccessFailure::class)
    fun openCameraDevice(str: String, executor: SequentialExecutor, callBack: CameraDevice.StateCallback) {
        val wrapper = StateCallbackWrapper(executor, callBack)
        val holder = secondary as HandlerHolder
        try {
            (primary as CameraManager).openCamera(str, wrapper, holder.handler as Handler?)
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure.toCameraAccessExceptionCompat(e)
        }
    }

    fun prepareReportModifiers(report: Report, context: ReportContext) {
        // Locking on this keeps this method and finalizeReportModifiers from interleaving on the
        // shared futures list. Elements of primary that are not ReportModifier are skipped. The
        // first exception ends the loop, is captured by runCatching, and is logged at level 6, so
        // only the futures submitted before it are kept.
        synchronized(this) {
            val result = runCatching {
                val modifiers = (primary as ArrayList<*>).filterIsInstance<ReportModifier>()
                for (modifier in modifiers) {
                    val tasks = secondary as ArrayList<Any?>
                    // A modifier whose mode is 0 gets a ModifierTask with variant 2; any other
                    // mode gets variant 3.
                    val task = when (modifier.mode) {
                        0 -> modifier.submit(ModifierTask(modifier, context, report, 2))
                        else -> modifier.submit(ModifierTask(modifier, context, report, 3))
                    }
                    tasks.add(task)
                }
            }
            ResultLogger.logFailure(6, result, "Error while preparing ReportModifier.", null)
        }
    }

    fun putCachedList(obj: Class<*>, obj2: Class<*>, obj3: Class<*>, value: List<*>) {
        // The key combines all three classes, so a different order or a different class gives a
        // separate entry, and an equal key replaces the older list. The lock is needed because
        // ArrayMap is not thread-safe.
        val cache: ArrayMap<MultiClassKey, List<*>> = this.secondary as ArrayMap<MultiClassKey, List<*>>
        synchronized(cache) {
            (this.secondary as ArrayMap<MultiClassKey, List<*>>)
                .put(MultiClassKey(obj, obj2, obj3), value)
        }
    }

    fun registerAvailabilityListener(executor: SequentialExecutor, callBack: AvailabilityListener) {
        // Keeps a single wrapper per callback in the holder's map, so registering the same
        // callback again reuses its wrapper and unregisterAvailabilityListener can find it later.
        // The lookup and insert share one lock; the platform registration happens outside it.
        val holder = this.secondary as HandlerHolder
        val callbacks = holder.callbacks as HashMap<Any?, Any?>
        val wrapper = synchronized(callbacks) {
            var existing = callbacks[callBack] as AvailabilityCallbackWrapper?
            if (existing == null) {
                existing = AvailabilityCallbackWrapper(executor, callBack)
                callbacks[callBack] = existing
            }
            existing
        }
        (primary as CameraManager).registerAvailabilityCallback(wrapper, holder.handler as Handler?)
    }

    fun unregisterAvailabilityListener(callBack: CameraManager.AvailabilityCallback?) {
        // A null callback, or one that was never registered, does nothing. Otherwise the wrapper
        // is removed from the map under its lock, disabled, and then unregistered from the
        // CameraManager.
        val wrapper: AvailabilityCallbackWrapper?
        if (callBack != null) {
            val holder = this.secondary as HandlerHolder
            val callbacks = holder.callbacks as HashMap<Any?, Any?>
            wrapper = synchronized(callbacks) {
                callbacks.remove(callBack) as AvailabilityCallbackWrapper?
            }
        } else {
            wrapper = null
        }
        if (wrapper != null) {
            wrapper.disable()
        }
        wrapper?.let { (primary as CameraManager).unregisterAvailabilityCallback(it) }
    }

    fun postUpdate(config: AudioTrackConfig) {
        // With no handler in primary the config is dropped. Otherwise an EventRunnable carrying
        // this, 28 and the config runs later on the handler's thread.
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(EventRunnable(this, 28, config))
        }
    }

    fun resolveMergedValue(
        scope: com.instabug.featuresrequest.ui.custom.n_2,
        value: com.google.android.gms.internal.measurement.RuleValue?
    ): com.google.android.gms.internal.measurement.RuleValue? {
        // RuleChecks.j is always called on the scope first. Values that are not function calls are
        // returned unchanged.
        RuleChecks.j(scope)
        if (value is RuleFunctionCall) {
            val args = value.b
            val handlers = primary as HashMap<String, RuleFunctionHandler>
            val name = value.a
            // A name that is registered in the primary map goes to its own handler; any other name
            // falls back to the single handler in secondary.
            return (if (handlers.containsKey(name)) handlers[name] as RuleFunctionHandler else secondary as RuleFunctionHandler)
                .b(name, scope, args)
        }
        return value
    }

    fun indexEntries(handler: RuleFunctionHandler) {
        // Registers the handler under the string form of each name in its list. If a name is
        // indexed again by another handler, the later handler replaces the earlier one.
        for (entry in handler.a as ArrayList<RuleFunctionName>) {
            val key = entry.toString()
            (primary as HashMap<String, RuleFunctionHandler>)[key] = handler
        }
    }

    override fun createPlaylistParser(): Parser {
        // Both overloads wrap the parser in a FilteringParser with the list held in secondary;
        // this one takes the parser from the default factory in primary.
        return FilteringParser(
            10,
            (primary as DefaultPlaylistParserFactory).createPlaylistParser(),
            secondary as List<*>,
            false
        )
    }

    override fun createPlaylistParser(
        multivariantPlaylist: MultivariantPlaylist,
        previousMediaPlaylist: MediaPlaylist?
    ): Parser {
        // Builds a parser from the given playlists and applies the same filtering list as the
        // overload above.
        val parser = PlaylistParser(multivariantPlaylist, previousMediaPlaylist)
        val keys = secondary as List<*>
        return FilteringParser(10, parser, keys, false)
    }

    // True when the system property debug.instabug.apm.app names this app's package
    fun isApmDebugEnabled(): Boolean {
        // With no context the package name is empty, and the final check then returns false
        // whatever the property holds.
        val context = primary as Context?
        val packageName: String = if (context != null) {
            context.applicationContext.packageName
        } else {
            ""
        }

        val logger = secondary as ApmLogger
        var debugPackage: String? = null
        // The property is read by reflection on the platform SystemProperties class. Any of the
        // four reflection failures is logged and leaves debugPackage null, which makes the result
        // false.
        try {
            val cls = Class.forName("android.os.SystemProperties")
            debugPackage = cls.getDeclaredMethod("get", String::class.java)
                .invoke(null, *arrayOf("debug.instabug.apm.app")) as String?
        } catch (e: NoSuchMethodException) {
            logger.logError(e.message ?: "", e)
        } catch (e2: IllegalAccessException) {
            logger.logError(e2.message ?: "", e2)
        } catch (e3: InvocationTargetException) {
            logger.logError(e3.message ?: "", e3)
        } catch (e4: ClassNotFoundException) {
            logger.logError(e4.message ?: "", e4)
        }
        return packageName.isNotEmpty() && packageName == debugPackage
    }

    override fun onFailure(t: Throwable) {
        // Mode 0 handles a failed trigger registration, mode 5 a failed downstream surface
        // request, and every other mode fails the completer kept in primary.
        when (mode) {
            0 -> {
                val registrar = secondary as TriggerRegistrar
                // registering is cleared first so that a later registration can start, whichever
                // path is taken below.
                registrar.ensureInitialized()
                registrar.registering = false
                val service = registrar.service as MeasurementService
                // With the retries flag off, the next registration starts at once and the error is
                // only logged, so nothing is queued or scheduled.
                if (!service.config.isEnabled(null, MeasurementFlags.REGISTER_TRIGGER_RETRIES)) {
                    registrar.registerNext()
                    registrar.logger().error.logThrowable(t, "registerTriggerAsync failed with throwable")
                } else {
                    // 1 = retriable, 2 = drop the URI, 3 = keep for a later attempt
                    val errorType: Int
                    if (service.config.isEnabled(null, MeasurementFlags.CLASSIFY_TRIGGER_ERRORS)) {
                        val message = t.message
                        // The background-restriction flag is reset on each classified failure and
                        // is set again only for a retriable error whose message contains
                        // "Background".
                        registrar.backgroundRestricted = false
                        if (message != null) {
                            // Errors are classified in this order: an IllegalStateException, a
                            // "garbage collected" message or ServiceUnavailableException gives 1.
                            // Any other SecurityException whose message doesn't end in
                            // READ_DEVICE_CONFIG gives 3. All else, including a null message or
                            // the classification flag being off, gives 2.
                            if (t is IllegalStateException || message.contains("garbage collected") ||
                                t.javaClass.simpleName == "ServiceUnavailableException"
                            ) {
                                if (message.contains("Background")) {
                                    registrar.backgroundRestricted = true
                                }
                                errorType = 1
                            } else if (t is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                errorType = 3
                            } else {
                                errorType = 2
                            }
                        } else {
                            errorType = 2
                        }
                    } else {
                        errorType = 2
                    }
                    // step maps errorType 1, 3 and 2 to the branches 0, 2 and 1 below; the nesting
                    // tests step 0 last.
                    val step = errorType - 1
                    val trigger = primary as TriggerUri
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                val log = registrar.logger()
                                val appId = MeasurementLog.wrap(service.identity().appId())
                                log.error.logWithArgs(
                                    appId,
                                    t,
                                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable"
                                )
                                // Before the URI is dropped, its timestamp is stored under its
                                // source in the preferences map. The backoff then resets to 1
                                // second and the next registration starts.
                                val timestamps = registrar.preferences().triggerUriTimestamps()
                                val timestamp = trigger.timestamp
                                timestamps.put(trigger.source, timestamp)
                                registrar.preferences().setTriggerUriTimestamps(timestamps)
                                registrar.retryDelaySeconds = 1
                                registrar.registerNext()
                            }
                        } else {
                            // Error type 3 re-queues the trigger. The delay doubles after each
                            // scheduled retry: 1, 2, 4, 8, 16, then 32 seconds, after which it
                            // reaches 64. The next failure sees 64 > 32, resets it to 1 and
                            // schedules nothing.
                            registrar.pendingTriggers().add(trigger)
                            if (registrar.retryDelaySeconds > 32) {
                                registrar.retryDelaySeconds = 1
                                val log = registrar.logger()
                                val appId = MeasurementLog.wrap(service.identity().appId())
                                val error = MeasurementLog.wrap(t.toString())
                                log.warning.logWithArgs(
                                    appId,
                                    error,
                                    "registerTriggerAsync failed. May try later. App ID, throwable"
                                )
                            } else {
                                val log = registrar.logger()
                                val appId = MeasurementLog.wrap(service.identity().appId())
                                val delay = MeasurementLog.wrap(registrar.retryDelaySeconds.toString())
                                val error = MeasurementLog.wrap(t.toString())
                                log.warning.logFormat(
                                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                                    appId,
                                    delay,
                                    error
                                )
                                val delaySeconds = registrar.retryDelaySeconds
                                // The retry task is created once and reused, so each later failure
                                // reschedules the same task.
                                if (registrar.retryTask == null) {
                                    registrar.retryTask = RetryTask(registrar, service, 0)
                                }
                                // Seconds are turned into milliseconds here, so for example a
                                // delay of 8 schedules the retry after 8000 ms.
                                registrar.retryTask.schedule((delaySeconds * 1000).toLong())
                                registrar.retryDelaySeconds = registrar.retryDelaySeconds shl 1
                            }
                        }
                    } else {
                        // A retriable error resets the backoff to 1 second and re-queues the
                        // trigger without scheduling a retry from here.
                        val log = registrar.logger()
                        val appId = MeasurementLog.wrap(service.identity().appId())
                        val error = MeasurementLog.wrap(t.toString())
                        log.warning.logWithArgs(
                            appId,
                            error,
                            "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable"
                        )
                        registrar.retryDelaySeconds = 1
                        registrar.pendingTriggers().add(trigger)
                    }
                }
            }
            5 -> {
                val targets = (primary as OutConfig).targets
                // For target 2, which the message below reports as VideoCapture, a cancellation is
                // logged only at debug level. Any other failure is logged as an error with the
                // readable target name.
                if (targets == 2 && t is CancellationException) {
                    Logger.d(
                        "SurfaceProcessorNode",
                        "Downstream VideoCapture failed to provide Surface."
                    )
                } else {
                    Logger.e(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + SurfaceTargets.getHumanReadableName(targets),
                        t
                    )
                }
            }
            else -> (primary as Completer<*>).setException(t)
        }
    }

    override fun onSuccess(result: Any?) {
        // In mode 5 the surface output goes to the processor held by the helper in secondary. In
        // every other mode the completer is completed with the value stored in secondary, not with
        // result.
        when (mode) {
            5 -> {
                val output = result as SurfaceOutput
                ((secondary as SharedHelper).delegate as SurfaceProcessor).onOutputSurface(output)
            }
            else -> (primary as Completer<Any?>).set(secondary)
        }
    }

    fun deleteDanglingLogs() {
        // Removes every row of the dangling network log table. A null manager makes this a no-op.
        val manager = primary as DatabaseManager?
        if (manager != null) {
            val database = manager.openDatabase()
            database.execSQL("delete from dangling_apm_network_log")
            // empty block only acquires the database lock
            synchronized(database) {}
        }
    }

    fun resetAndCleanup() {
        // Mode 11 deletes only the rows that have response code 0 and no error message, and
        // returns without the state reset below.
        if (mode == 11) {
            val manager = primary as DatabaseManager?
            if (manager != null) {
                val database = manager.openDatabase()
                database.execSQL("delete from dangling_apm_network_log where response_code = 0 and error_message is NULL")
                synchronized(database) {}
            }
            return
        }

        StateBus.getInstance()
        // The event copies the key and value of the entry in primary and is stamped with the
        // current clock time before it is published. The overlay is disabled only if one exists,
        // and the invocation state is marked inactive before update is called.
        val event = StateEvent()
        val entry = primary as StateEntry
        event.key = entry.key
        event.value = entry.value
        event.timestamp = Clock.now()
        StateBus.publish(event)
        if (OverlayManager.getInstance() != null) {
            OverlayManager.getInstance().setEnabled(false)
        }
        InvocationState.getInstance().active = false
        InvocationState.getInstance().update()
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // Only mode 14 reacts: it passes the error text to l_2.m. Every other mode ignores network
        // failures.
        when (mode) {
            14 -> {
                val args = arrayOf<Any?>(t.toString())
                l_2.m(*args)
            }
            else -> Unit
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (mode) {
            14 -> {
                // Retrofit counts only 2xx responses as successful, so any other response shows
                // nothing. The modal id in primary is logged as a "Modal View" event before the
                // fragment is built.
                if (response.isSuccessful) {
                    val hashMap: HashMap<String?, Any?> = HashMap<String?, Any?>()
                    hashMap.put("modal_id", primary as String)
                    AnalyticsEvents.logEvent2("Modal View", hashMap)
                    val actionHandler = ModalActionHandler(12, this)
                    val data = (response.body() as BaseResponse2<*>).data as ModalData?
                    val dismissHandler = ModalDismissHandler(7, this)
                    // Both handlers hold this dispatcher. The fragment replaces the current one in
                    // the activity held in secondary, using a slide-up transition.
                    val modal = ModalFragment(actionHandler, data, dismissHandler)
                    val transition = TransitionType.SlideUp_Hold
                    (secondary as NavigationBaseActivity).showFragmentReplacing(modal, "modal_fragmnet", transition)
                }
            }
            else -> {
                val directions: Directions = response.body() as Directions
                // Only an "OK" status is used, and only the first leg of the first route. Its
                // start and end coordinates become the A and B points of the route.
                if (directions.status == "OK") {
                    val routesItem = directions.routes[0]
                    val legsItem = routesItem.legs[0]
                    val route = Route(
                        "A", "B", legsItem.startLocation.lat.toDouble(), legsItem.startLocation.lng.toDouble(),
                        legsItem.endLocation.lat.toDouble(), legsItem.endLocation.lng.toDouble(), routesItem.overviewPolyline.points
                    )
                    // The duration is treated as seconds and cut by integer division into minutes,
                    // hours and days; the largest nonzero unit is shown. For example 5400 s gives
                    // 90 min, 1 hr and 0 days, so the text is 1 with " hr"; 200000 s gives 3333,
                    // 55 and 2, so days are shown.
                    val i = ((directions.routes[0].legs[0].duration.value)) / 60
                    val i2 = i / 60
                    val i3 = i2 / 24
                    val str = if (i3 != 0) Texts.join(i3, " day") else if (i2 != 0) Texts.join(
                        i2,
                        " hr"
                    ) else Texts.join(i, " min")
                    // The "driving" mode writes the text into the option layout and any other mode
                    // writes it into the preview view. Either view is cast to a RadioButton, and
                    // the route goes to the map helper only when one is present.
                    val equals = (primary as String) == "driving"
                    val fragment = secondary as StoreDetailFragment
                    val timeButton: View = if (equals) {
                        fragment.binding.optionLayout
                    } else {
                        fragment.binding.previewView
                    }
                    (timeButton as RadioButton).setText(str)
                    fragment.mapHelper?.f0(route)
                }
            }
        }
    }

    fun computeDigest(type: CacheKey): String {
        // The holder comes from the pool in secondary and is always released in the finally block,
        // even if hashing throws. The key writes itself into the holder's MessageDigest, and the
        // resulting bytes are hex-encoded.
        val holder = (secondary as Pools.Pool<*>).acquire() as DigestHolder
        val digest: String
        try {
            type.updateDiskCacheKey(holder.messageDigest)
            val bytes = holder.messageDigest.digest()
            val hexBuffer = HexUtil.SHA_BUFFER
            // the hex buffer is shared, so it is filled under its lock
            digest = synchronized(hexBuffer) {
                for (index in bytes.indices) {
                    // Each byte becomes two characters, high nibble first. For example a byte of
                    // -85 gives (value and 0xff) = 171, so the characters come from indexes 10 and
                    // 11. Masking handles the sign extension of negative bytes.
                    val value = bytes[index].toInt()
                    val offset = index * 2
                    val hexChars = HexUtil.HEX_CHARS
                    hexBuffer[offset] = hexChars[(value and 0xff) ushr 4]
                    hexBuffer[offset + 1] = hexChars[value and 0xf]
                }
                String(hexBuffer)
            }
        } finally {
            (secondary as Pools.Pool<DigestHolder>).release(holder)
        }
        return digest
    }

    fun cancelScheduledTask() {
        // The cancelled flag is set before the future is interrupted, so a task that is already
        // running can see it. primary is always cleared, so a second call does nothing.
        val handle = primary as ScheduledHandle?
        if (handle != null) {
            (handle.cancelled as AtomicBoolean).set(true)
            (handle.future as ScheduledFuture<*>).cancel(true)
        }
        primary = null
    }

    // Runs the start action on a safe collector, then collects the upstream flow
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The start action runs on a SafeCollector, which checks that emissions stay in the
        // collecting context. Its interception is released even if the action throws. If the
        // action throws, the upstream flow in secondary is never collected.
        val safeCollector = SafeCollector(collector, coroutineContext)
        val action = primary as (suspend FlowCollector<Any?>.() -> Unit)
        try {
            safeCollector.action()
        } finally {
            safeCollector.releaseIntercepted()
        }
        (secondary as Flow<Any?>).collect(collector)
    }

    fun postFlush(counters: DecoderCounters) {
        // empty block only publishes the counters' latest values
        synchronized(counters) {}
        // Posts the counters with variant 29 only when a handler is present; otherwise the flush
        // is dropped.
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(EventRunnable(this, 29, counters))
        }
    }

    @Throws(
        InterruptedException::class,
        ExecutionException::class,
        JSONException::class
    )
    override fun then(result: Void?): Task<Void?> {
        // Blocks the calling thread until the fetch submitted to the fetcher's executor finishes.
        // A failed or interrupted fetch escapes as the declared exception. A null result skips
        // caching entirely.
        val settingsJson = (primary as SettingsFetcher).executors.executor
            .submit(FetchSettingsCallable(9, this)).get() as JSONObject?
        var writer: FileWriter? = null
        if (settingsJson != null) {
            val controller = secondary as SettingsController
            val settings = (controller.parser as SettingsParser).parse(settingsJson)
            val expiresAt = settings.expiresAtMillis
            val cachedSettingsIo = controller.cachedSettingsIo as CachedSettingsFile
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // The expiry time is added to the JSON before it is written, so the cached file
                // holds it. A write failure is only logged, and closeOrLog runs even when the
                // writer was never opened.
                settingsJson.put("expires_at", expiresAt)
                val file = cachedSettingsIo.file as File
                writer = FileWriter(file)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                CommonUtils.closeOrLog(writer, "Failed to close settings writer.")
            }
            SettingsController.logSettings("Loaded settings: ", settingsJson)
            // The instance id is saved to preferences and the parsed settings are published.
            // trySetResult completes the pending task only if it is not already complete, so a
            // later fetch leaves an earlier result in place.
            val instanceId = (controller.request as SettingsRequest).instanceId
            val editor = (controller.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (controller.settings as AtomicReference<Any?>).set(settings)
            ((controller.settingsTask as AtomicReference<*>).get() as TaskCompletionSource<Any?>)
                .trySetResult(settings)
        }
        // Always returns an already completed task with a null result, whether or not settings
        // were fetched.
        return Tasks.forResult(null)
    }

    // Reed-Solomon encoding: writes the error correction bytes after the data bytes
    fun computeErrorCorrection(ecBytes: Int, data: IntArray) {
        // The last ecBytes entries of data are the output area, so data must be longer than
        // ecBytes. For example size 26 with ecBytes 10 leaves 16 data bytes.
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = data.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val cachedGenerators = secondary as ArrayList<GenericGFPoly>
        val size = cachedGenerators.size
        val field = primary as GenericGF
        // When the cache lacks degree ecBytes, it is extended up to that degree. Each new
        // generator is the previous one times the factor x + α^(d-1+generatorBase), with α^k read
        // from the field's exp table. For example a cache of [1] with ecBytes 2 gains degrees 1
        // and 2.
        if (ecBytes >= size) {
            var lastGenerator = N2_2.v(1, cachedGenerators) as GenericGFPoly
            for (degree in cachedGenerators.size..ecBytes) {
                val factor = IntArray(2)
                factor[0] = 1
                factor[1] = field.expTable[degree - 1 + field.generatorBase]
                lastGenerator = lastGenerator.multiply(GenericGFPoly(field, factor))
                cachedGenerators.add(lastGenerator)
            }
        }
        // Index ecBytes holds the generator of degree ecBytes, so the remainder of the division
        // below has at most ecBytes coefficients.
        val generator = cachedGenerators[ecBytes]
        var infoCoefficients = IntArray(dataBytes)
        System.arraycopy(data, 0, infoCoefficients, 0, dataBytes)

        // strip leading zero coefficients
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Coefficients are ordered highest degree first, so leading zeros are removed. For example
        // [0,0,5,7] becomes [5,7], and an all-zero input becomes [0].
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = intArrayOf(0)
            } else {
                val count = dataBytes - firstNonZero
                val stripped = IntArray(count)
                System.arraycopy(infoCoefficients, firstNonZero, stripped, 0, count)
                infoCoefficients = stripped
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        // multiply the data polynomial by x^ecBytes
        val length = infoCoefficients.size
        // The array is ecBytes longer and its tail stays zero, which multiplies the polynomial by
        // x^ecBytes. Multiplying by 1 copies each value unchanged; for example [5,7] with ecBytes
        // 3 becomes [5,7,0,0,0].
        val shifted = IntArray(length + ecBytes)
        for (index in 0 until length) {
            shifted[index] = field.multiply(infoCoefficients[index], 1)
        }
        var remainder = GenericGFPoly(field, shifted)
        if (field != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generator.isZero()) {
            throw IllegalArgumentException("Divide by 0")
        }
        // polynomial division by the generator
        val inverseLeading = field.inverse(generator.getCoefficient(generator.getDegree()))
        var quotient = field.zero
        while (remainder.getDegree() >= generator.getDegree() && !remainder.isZero()) {
            val degreeDifference = remainder.getDegree() - generator.getDegree()
            val scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseLeading)
            val term = generator.multiplyByMonomial(degreeDifference, scale)
            quotient = quotient.addOrSubtract(field.buildMonomial(degreeDifference, scale))
            remainder = remainder.addOrSubtract(term)
        }
        // Only the remainder is kept; the quotient is built but not used.
        val coefficients = arrayOf(quotient, remainder)[1].coefficients
        // A remainder with leading zero terms has fewer than ecBytes coefficients, so zeros are
        // written first. For example with ecBytes 10 and 8 coefficients, two zeros go at dataBytes
        // and dataBytes+1, and the coefficients start at dataBytes+2.
        val numZeroCoefficients = ecBytes - coefficients.size
        for (index in 0 until numZeroCoefficients) {
            data[dataBytes + index] = 0
        }
        System.arraycopy(coefficients, 0, data, dataBytes + numZeroCoefficients, coefficients.size)
    }

    override fun w(uri: Uri?, vararg strArr: String?) {
        val context = primary as Context
        InvocationHooks.beforeInvocation()
        InstabugLog.verbose("IBG-BR", "Handle invocation ask a question ")
        BugReportUtils.handleUriAttachment(uri)

        if (com.instabug.bug.n_2.e().a != null) {
            com.instabug.bug.n_2.e().a.I = ArrayList()
            com.instabug.bug.n_2.e().a.c("Ask a Question")
            for (str2 in strArr) {
                com.instabug.bug.n_2.e().a.c(str2)
            }
        }

        // View inspection is cancelled before either activity starts. The dialog activity is
        // started first, then the reporting container.
        BugReportUtils.cancelViewInspection()
        context.startActivity(
            InstabugDialogActivity.M(
                context,
                null,
                null,
                null,
                true
            )
        )
        val intent = Intent(context, ReportingContainerActivity::class.java)
        intent.putExtra("com.instabug.library.process", 163)
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        context.startActivity(intent)
    }

    fun clearGraphQlNames() {
        // Only the two text columns are cleared on rows that have a GraphQL query name; the rows
        // themselves are kept. A null manager or null database skips the update.
        val manager = primary as DatabaseManager?
        if (manager != null) {
            val database = manager.openDatabase()
            if (database != null) {
                database.execSQL("UPDATE dangling_apm_network_log SET graph_ql_query_name = NULL,server_side_error_message = NULL WHERE graph_ql_query_name IS NOT NULL")
                synchronized(database) {}
            }
        }
    }

    fun finalizeReportModifiers() {
        // Waits on each submitted future in order, under the same lock as prepareReportModifiers.
        // The first failure ends the wait and is logged. The list is not cleared, so calling this
        // again waits on the same futures, which return at once if they have finished.
        synchronized(this) {
            val result = runCatching {
                for (future in secondary as ArrayList<Future<*>>) {
                    future.get()
                }
            }
            ResultLogger.logFailure(6, result, "Error while finalizing ReportModifier.", null)
        }
    }

    fun clearGrpcMethodNames() {
        // Unlike clearGraphQlNames, this deletes every row that has a gRPC method name instead of
        // clearing columns.
        val manager = primary as DatabaseManager?
        if (manager != null) {
            val database = manager.openDatabase()
            if (database != null) {
                database.delete("dangling_apm_network_log", "grpc_method_name IS NOT NULL", null)
                synchronized(database) {}
            }
        }
    }

    override fun createSessionInfo(): Any {
        // Takes the context from the module in primary and delegates the config to another factory
        // held in secondary.
        val context = ((primary as ContextModule).holder as ContextHolder).context
        val config = (secondary as SessionInfoFactory).createSessionInfo()
        return SessionInfo(context, config as SessionInfoConfig)
    }

    companion object {
        @JvmStatic
        fun readNetworkLog(cursor: Cursor): NetworkLogEntry {
            // Columns are looked up by name. getColumnIndex returns -1 for a missing column, so
            // only the two external-trace columns allow a column to be absent.
            val obj = NetworkLogEntry()
            obj.id = cursor.getInt(cursor.getColumnIndex("log_id"))
            obj.method = cursor.getString(cursor.getColumnIndex("method"))
            obj.carrier = cursor.getString(cursor.getColumnIndex("carrier"))
            obj.errorMessage = cursor.getString(cursor.getColumnIndex("error_message"))
            obj.radio = cursor.getString(cursor.getColumnIndex("radio"))
            obj.requestBodySize = cursor.getInt(cursor.getColumnIndex("request_body_size"))
            obj.requestContentType = cursor.getString(cursor.getColumnIndex("request_content_type"))
            obj.requestHeaders = cursor.getString(cursor.getColumnIndex("request_headers"))
            obj.responseBodySize = cursor.getInt(cursor.getColumnIndex("response_body_size"))
            obj.responseCode = cursor.getInt(cursor.getColumnIndex("response_code"))
            obj.clientSideErrorCode = cursor.getInt(cursor.getColumnIndex("client_side_error_code"))
            obj.responseContentType = cursor.getString(cursor.getColumnIndex("response_content_type"))
            obj.responseHeaders = cursor.getString(cursor.getColumnIndex("response_headers"))
            obj.startTime = cursor.getLong(cursor.getColumnIndex("start_time"))
            // The stored duration only raises totalDuration, so the field keeps the larger of its
            // current value and the column value.
            val j = cursor.getInt(cursor.getColumnIndex("duration")).toLong()
            if (j > obj.totalDuration) {
                obj.totalDuration = j
            }
            obj.url = cursor.getString(cursor.getColumnIndex("url"))
            // Only the value 1 counts as executed in the background; 0 or any other number is
            // false.
            val i = cursor.getInt(cursor.getColumnIndex("executed_on_background"))
            var z = true
            if (i != 1) {
                z = false
            }
            obj.executedInBackground = z
            obj.userModified = cursor.getInt(cursor.getColumnIndex("user_modified")) == 1
            obj.graphQlQueryName = cursor.getString(cursor.getColumnIndex("graph_ql_query_name"))
            obj.grpcMethodName = cursor.getString(cursor.getColumnIndex("grpc_method_name"))
            obj.serverSideErrorMessage = cursor.getString(cursor.getColumnIndex("server_side_error_message"))
            obj.latencySpansJson = cursor.getString(cursor.getColumnIndex("network_latency_spans"))
            val columnIndex = cursor.getColumnIndex("external_trace_id")
            if (columnIndex == -1 || cursor.isNull(columnIndex)) {
                obj.externalTraceId = null
            } else {
                // A stored 0 means no id. For example 4294967296 is past the range and becomes
                // null.
                val j2 = cursor.getLong(columnIndex)
                val valueOf = if (j2 == 0L) null else java.lang.Long.valueOf(j2)
                // only ids within the unsigned 32-bit range are kept
                if (valueOf == null || (valueOf >= 0L && valueOf <= 4294967295L)) {
                    obj.externalTraceId = valueOf
                } else {
                    obj.externalTraceId = null
                }
            }
            val columnIndex2 = cursor.getColumnIndex("external_trace_start_time_millis")
            // A missing column, a SQL NULL and 0 all give a null start time.
            obj.externalTraceStartTimestampMillis = if (columnIndex2 == -1 || cursor.isNull(columnIndex2)) {
                null
            } else {
                val j3 = cursor.getLong(columnIndex2)
                if (j3 == 0L) null else j3
            }
            // The W3C columns use getColumnIndexOrThrow, so a missing column throws
            // IllegalArgumentException instead of returning -1. A nonzero flag reads as true and
            // NULL stays null.
            val columnIndexOrThrow = cursor.getColumnIndexOrThrow("is_w3c_trace_id_captured")
            obj.isW3cTraceIdCaptured =
                if (cursor.isNull(columnIndexOrThrow)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow))
                    .toInt() != 0
            val columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("w3c_trace_id_pid")
            obj.w3cTraceIdPid = if (cursor.isNull(columnIndexOrThrow2)) null else java.lang.Long.valueOf(
                cursor.getLong(columnIndexOrThrow2)
            )
            val columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("w3c_trace_id_timestamp")
            obj.w3cTraceIdTimestamp = if (cursor.isNull(columnIndexOrThrow3)) null else java.lang.Long.valueOf(
                cursor.getLong(columnIndexOrThrow3)
            )
            val columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("generated_w3c_trace_id")
            obj.generatedW3cTraceId =
                if (cursor.isNull(columnIndexOrThrow4)) null else cursor.getString(columnIndexOrThrow4)
            val columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("captured_w3c_trace_id")
            obj.capturedW3cTraceId =
                if (cursor.isNull(columnIndexOrThrow5)) null else cursor.getString(columnIndexOrThrow5)
            return obj
        }

        @JvmStatic
        fun readSessionRow(cursor: Cursor): SessionRecord {
            // All indexes are resolved before any value is read. The eighth constructor argument
            // is always 0L rather than a column value.
            val columnIndex = cursor.getColumnIndex("session_id")
            val columnIndex2 = cursor.getColumnIndex("core_session_id")
            val columnIndex3 = cursor.getColumnIndex("core_session_version")
            val columnIndex4 = cursor.getColumnIndex("os")
            val columnIndex5 = cursor.getColumnIndex("app_version")
            val columnIndex6 = cursor.getColumnIndex("uuid")
            val columnIndex7 = cursor.getColumnIndex("duration")
            val columnIndex8 = cursor.getColumnIndex("started_at")
            val columnIndex9 = cursor.getColumnIndex("termination_code")
            val columnIndex10 = cursor.getColumnIndex("sync_status")
            val sessionId = cursor.getString(columnIndex)
            val coreSessionId = cursor.getString(columnIndex2)
            val os = cursor.getString(columnIndex4)
            val appVersion = cursor.getString(columnIndex5)
            val uuid = cursor.getString(columnIndex6)
            val duration = cursor.getLong(columnIndex7)
            val startedAt = cursor.getLong(columnIndex8)
            val coreSessionVersion = cursor.getString(columnIndex3)
            val terminationCode = cursor.getInt(columnIndex9)
            // the sync status is read but not kept
            cursor.getInt(columnIndex10)
            return SessionRecord(
                sessionId,
                coreSessionId,
                os,
                appVersion,
                uuid,
                duration,
                startedAt,
                0L,
                coreSessionVersion,
                terminationCode
            )
        }

        @JvmStatic
        fun bugsTableExists(): Boolean {
            // The table exists when sqlite_master returns at least one row. The cursor is closed
            // on both the normal and the failing path; if close itself fails during a failed move,
            // that error is added as suppressed to the original. Any exception is logged, reported
            // as non-fatal, and gives false.
            val database = DatabaseManager.getInstance().openDatabase()
            try {
                val rawQuery = database.rawQuery(
                    "SELECT name FROM sqlite_master WHERE type='table' AND name = 'bugs_table'",
                    null as Array<String>?
                )
                val exists: Boolean
                if (rawQuery != null) {
                    val moveToFirst: Boolean
                    try {
                        moveToFirst = rawQuery.moveToFirst()
                    } catch (th: Throwable) {
                        try {
                            rawQuery.close()
                        } catch (th2: Throwable) {
                            th.addSuppressed(th2)
                        }
                        throw th
                    }
                    exists = moveToFirst
                } else {
                    exists = false
                }
                if (rawQuery != null) {
                    rawQuery.close()
                }
                return exists
            } catch (e: Exception) {
                InstabugLog.error("IBG-BR", "can't check if plain Bugs Table exists", e)
                NonFatalReporter.report(
                    0,
                    "can't check if plain Bugs Table exists due to: " + e.message,
                    e
                )
                return false
            }
        }

        @JvmStatic
        fun placeholders(i: Int): String {
            // Builds a parenthesised list of i placeholders separated by commas. For example 3
            // gives "(?,?,?)", while 0 or a negative count gives "()".
            val sb = StringBuilder("(")
            for (i3 in 0 until i) {
                sb.append("?")
                if (i3 < i - 1) {
                    sb.append(",")
                }
            }
            sb.append(")")
            return sb.toString()
        }
    }
}
