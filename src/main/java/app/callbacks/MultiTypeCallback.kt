/*
 * Packs many unrelated callback roles into one class: the integer type fixed at construction
 * decides how each overridden method reads the two untyped slots first and second. A method
 * therefore only works on an instance built for its role, because every method casts the slots
 * without checking and a mismatch fails with ClassCastException. Some constructors fix the type
 * themselves (gradient, field list, flow catch, crypto pattern, paired maps), while the others
 * take it from the caller. A companion singleton holds a type 0 instance whose first slot is a
 * preferences object and whose second is its editor, built lazily once an application context
 * exists.
 */
package app.callbacks

import adapters.StoreAdapter

import actions.ActionRunnable

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.graphics.drawable.ColorDrawable
import android.media.MediaCodec
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.widget.Button
import android.widget.TextView

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk

import anr.AnrRecord
import anrupload.AnrUploader

import video.recording.StopMode

import checks.Guard

import com.google.android.gms.internal.measurement.RuleSetter
import com.instabug.bug.internal.video.ScreenRecordingService
import com.instabug.featuresrequest.ui.custom.n_2
import androidx.fragment.app.Fragment as ObserverWrapper
import com.torlarel.app.model.LeftRight

import java.util.concurrent.CancellationException as CanceledException
import wrappers.Strings

import completion.SessionCallback

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import com.google.common.util.concurrent.ListenableFuture as SafeFuture

import app.core.SessionStore as AppStrings
import app.core.DialogHelper
import app.core.DismissViewListener

import crypto.CryptoHelper

import app.db.manager.DatabaseSession

import app.di.ServiceLocator

import com.google.android.material.bottomsheet.BottomSheetDialog as BottomDialog

import dispatch.Dispatcher

import encoding.BuildInfo

import errors.RateLimitError

import screenshot2.ScreenshotSettings as FirstSeenState

import flows.CollectorTransform
import flows.TransformingCollector

import app.async.FutureCallback

import hangs.HangReport
import app.cache.InstanceCache
import hangsync.FatalHangsTask

import app.crash2.IncidentType

import jobs.SessionJob

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

import lifecycle.Cancelable

import mapping.ReportMapper

import com.google.android.gms.cloudmessaging.Rpc as MessageHandler
import messaging.MessengerResponseHandler
import messaging.TaskExecutors

import app.navigation.LeftRightListener

import operations.CompletableAction

import parsing.ResponseParser

import com.google.android.gms.tasks.Continuation as TaskHandler
import com.google.android.gms.tasks.Task as TaskResult

import app.db.manager.DatabaseManager

import app.providers.PrefsFactory

import app.camera.config.CameraXConfig

import anr.AnrReporter

import recording.ActionClickListener2

import records.RecordStore

import reports.CrashData
import reports.CrashReport

import requests.ActionListener

import sizes.QuirkHolder

import support.AttachmentHelper
import support.CrashFiles
import app.clips.ui2.Preconditions

import reports.CrashDataJob as DispatchRunnable

import retrofit2.Call
import retrofit2.Callback as NetworkCallback
import retrofit2.Response as NetworkResponse

import app.util.ErrorLogger
import app.util.Tagged
import util.TaggedValue
import app.util.AppIdentifier as VersionUtils
import app.dispatch4.ApplicationState
import app.dispatch4.PrefsHolder
import app.dispatch4.ReplayConfigProvider
import lifecycle.Cancelable as BackNavigation

import app.wrapper.AppContextProvider

import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

import org.json.JSONObject

/**
 * Callback and helper object whose behaviour is selected by [type].
 */
class MultiTypeCallback : FutureCallback, Flow<Any?>, ActionListener, CompletableAction, TaskHandler<Any?, Any?>, Cancelable, RuleSetter,
    NetworkCallback<Any?>, StoreAdapter, ActionClickListener2 {

    // Selects which of the implemented roles this instance plays.
    @JvmField
    val type: Int

    /**
     * First untyped slot; what it holds depends on type, for example a Context, an AnrRecord, a
     * Dialog, a Completer, an entry list or a color array.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second untyped slot, paired with first; putHandler and buildInfo treat it as a HashMap, and
     * the ANR and first-seen roles keep a Context or state object here.
     */
    @JvmField
    var second: Any? = null

    /**
     * Leaves both slots null; the companion uses this for the type 0 preferences holder and fills
     * the slots afterwards.
     */
    constructor(type: Int) {
        this.type = type
    }

    /**
     * flag is not stored; note that second comes before first in the parameter order, unlike the
     * constructor below.
     */
    constructor(type: Int, second: Any?, first: Any?, flag: Boolean) {
        this.type = type
        this.second = second
        this.first = first
    }

    constructor(first: Any?, type: Int, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    // Collects the name=value entries rendered by toString().
    constructor(instance: Any?) {
        // Type 14: second keeps the described object only for its simple class name in toString,
        // and first starts as an empty list that addParam fills.
        type = 14
        Guard.checkNotNull(instance)
        second = instance
        first = ArrayList<String>()
    }

    // Upstream flow whose exceptions are handed to the given action.
    constructor(upstream: Flow<Any?>, action: suspend FlowCollector<Any?>.(Throwable) -> Unit) {
        // Type 5 is the role that collect handles in its non-2 branch, applying the action to
        // upstream exceptions.
        type = 5
        first = upstream
        second = action
    }

    constructor(value: String?, type: Int) {
        this.type = type
        when (type) {
            22 -> {
                // For type 22 first takes the quirk looked up from the camera config, which may be
                // null, and the string goes into a QuirkHolder in second; any other type stores
                // the string directly in first.
                first = CameraXConfig.cameraConfig.get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
                second = QuirkHolder(value)
            }
            else -> {
                second = null
                first = value
            }
        }
    }

    constructor() {
        // Type 19 starts with two empty insertion-ordered maps, so iteration follows the order of
        // insertion.
        type = 19
        first = LinkedHashMap<Any?, Any?>()
        second = LinkedHashMap<Any?, Any?>()
    }

    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        // Type 6 pairs the codec crypto info with a pattern object created by CryptoHelper.
        type = 6
        first = cryptoInfo
        second = CryptoHelper.createPattern()
    }

    // Colors and their positions of a gradient.
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        // Type 7: copies both lists into primitive arrays sized by colors; positions must have at
        // least as many elements and every element must be an Int or Float, or an index or cast
        // exception is thrown. Extra positions are ignored.
        type = 7
        val size = colors.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i] as Int
            (second as FloatArray)[i] = positions[i] as Float
        }
    }

    constructor(startColor: Int, endColor: Int) {
        // Two-stop gradient, start color at position 0.0 and end color at 1.0.
        type = 7
        first = intArrayOf(startColor, endColor)
        second = floatArrayOf(0.0f, 1.0f)
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        // Three-stop gradient with the center color placed at the midpoint 0.5.
        type = 7
        first = intArrayOf(startColor, centerColor, endColor)
        second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    fun putHandler(handler: TaggedValue) {
        // Creates the map in second on first use, then stores the handler under the Tagged class
        // key, so a later call replaces the earlier handler; buildInfo reads this same map.
        if (second as HashMap<*, *>? == null) {
            second = HashMap<Any?, Any?>()
        }
        (second as HashMap<Any?, Any?>).put(Tagged::class.java, handler)
    }

    override fun onSucceeded(response: Any?) {
        // Types 3 and 4 have their own branches; every other type is handled as a fatal hang
        // attachment upload.
        when (type) {
            3 -> {
                // Type 3: a present first_seen is saved together with the current app version
                // through the shared editor; a missing key or a null response disables the state
                // object in second.
                val json = response as JSONObject?
                val state = second as FirstSeenState?
                if (json != null) {
                    if (json.has("first_seen")) {
                        try {
                            val firstSeen = json.getLong("first_seen")
                            // A value of -1 writes neither preference and leaves the state
                            // enabled.
                            if (firstSeen != -1L) {
                                ApplicationState.getInstance()
                                if (PrefsHolder.getInstance() != null) {
                                    // Each write is skipped when the holder or its editor is
                                    // absent; apply() commits in the background rather than
                                    // blocking.
                                    val editor = PrefsHolder.getInstance()!!.secondary as SharedPreferences.Editor?
                                    if (editor != null) {
                                        editor.putLong("instabug_app_version_first_seen", firstSeen)
                                        editor.apply()
                                    }
                                }
                                ApplicationState.getInstance()
                                val version = VersionUtils.getAppVersion(first as Context?)
                                if (PrefsHolder.getInstance() != null) {
                                    val editor = PrefsHolder.getInstance()!!.secondary as SharedPreferences.Editor?
                                    if (editor != null) {
                                        editor.putString("instabug_last_app_version", version)
                                        editor.apply()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // A non-numeric first_seen makes getLong throw; it is logged here and
                            // the state in second stays unchanged.
                            ErrorLogger.error("IBG-Core", "Something went wrong while parsing first_seen response")
                        }
                    } else {
                        state!!.enabled = false
                        ErrorLogger.verbose("IBG-Core", "first_seen response doesn't has a key first_seen")
                    }
                } else {
                    state!!.enabled = false
                    ErrorLogger.error("IBG-Core", "first_seen response is null")
                }
            }
            4 -> {
                // Type 4: the response is the server token for an uploaded ANR; a null token only
                // logs and changes nothing.
                val token = response as String?
                if (token == null) {
                    ErrorLogger.error("IBG-CR", "null response, aborting...")
                } else {
                    // The request start time is reset to 0 as soon as a token arrives, before any
                    // record is updated.
                    AnrReporter.getInstance().setLastCrashRequestStartedAt(0L)
                    ErrorLogger.debug("IBG-CR", "ANR uploaded successfully")
                    val anr = first as AnrRecord
                    anr.fileName = token
                    // Upload state 2 is set on the in-memory record here and written to the stored
                    // row further down, so both agree.
                    anr.uploadState = 2
                    ServiceLocator.incidentStore.value
                    ServiceLocator.incidentHandler.value
                    val metadata = anr.metadata
                    // The message comes from metadata error.exception; malformed metadata throws
                    // from the JSONObject constructor. A blank value counts as absent, so metadata
                    // {"error":{"exception":""}} yields the default 5000 ms message.
                    var exception: String? = if (metadata != null) {
                        JSONObject(metadata).optJSONObject("error")?.optString("exception")
                    } else {
                        null
                    }
                    if (exception == null || exception.isBlank()) {
                        exception = null
                    }
                    val message = exception ?: "Application Not Responding for at least 5000 ms."
                    val serverToken = anr.fileName
                    val incidentType = anr.incidentType
                    // Non-fatal and fatal crash types get display names; any other incident type
                    // falls back to its enum name.
                    val typeName = when (incidentType) {
                        IncidentType.NonFatalCrash -> "Non-Fatal"
                        IncidentType.FatalCrash -> "Crash"
                        else -> incidentType.name
                    }
                    val state = anr.state
                    val attributes = if (state != null) ReportMapper.mapState(state) else null
                    val crashData = CrashData(serverToken, "ANRError", typeName, message, attributes)
                    // The crash data is dispatched before the row update and the uploader
                    // notification, so those steps do not wait on it.
                    Dispatcher.execute(DispatchRunnable(6, crashData))
                    val values = ContentValues()
                    values.put("temporary_server_token", token)
                    values.put("anr_upload_state", 2)
                    RecordStore.update(anr.id, values)
                    AnrUploader.onUploaded(anr)
                }
            }
            else -> {
                ErrorLogger.debug("IBG-CR", "Fatal hang attachments uploaded successfully")
                // Forwards to the task in first with the report in second, but only when an
                // application context is available; otherwise the success is logged and nothing
                // else happens.
                val instance = InstanceCache.INSTANCE
                val context = AppContextProvider.getApplicationContext()
                if (context != null) {
                    (first as FatalHangsTask).onAttachmentsUploaded(context, second as HangReport?)
                }
            }
        }
    }

    override fun onFailed(error: Any?) {
        when (type) {
            // Any first-seen fetch failure disables the state in second, the same outcome as a
            // null or keyless response.
            3 -> {
                (second as FirstSeenState).enabled = false
                ErrorLogger.error("IBG-Core", "Fetching first seen response ")
            }
            4 -> {
                val throwable = error as Throwable
                // A rate-limit error stores its period with the reporter and hands the context in
                // second and the record in first to the uploader; any other error is only logged,
                // so the record is left as it was.
                if (throwable is RateLimitError) {
                    AnrReporter.getInstance().setCrashesRateLimitedUntil(throwable.period)
                    ErrorLogger.debug(
                        "IBG-CR",
                        "You've reached the maximum number of requests in Crashes. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits"
                    )
                    val anr = first as AnrRecord?
                    AnrUploader.onRateLimited(second as Context?, anr)
                } else {
                    ErrorLogger.debug("IBG-CR", "Something went wrong while uploading ANR, " + throwable.message)
                }
            }
            else -> {
                // The fatal hang role deletes the report's attachments before logging; error must
                // be a Throwable or the cast throws.
                val throwable = error as Throwable
                AttachmentHelper.deleteAttachments((second as HangReport).id)
                ErrorLogger.errorWithCause("IBG-CR", "Something went wrong while uploading fatal hang attachments", throwable)
            }
        }
    }

    override fun cancel() {
        // Forwards cancellation to the object in first; a null first makes this a no-op.
        val navigation = first as BackNavigation?
        navigation?.cancel()
    }

    override fun then(task: TaskResult<Any?>): Any? {
        // Returns the input task unchanged unless it succeeded with a bundle containing the
        // google.messenger key; then it sends the bundle in second through the handler in first
        // and returns the chained task instead.
        val handler = first as MessageHandler
        var result: Any? = task
        if (task.isSuccessful()) {
            val bundle = task.getResult() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = handler.send(second as Bundle)
                    .continueWithTask(TaskExecutors.DIRECT, MessengerResponseHandler.INSTANCE)
            }
        }
        return result
    }

    // Adds a name=value entry shown by toString().
    fun addParam(value: Any?, name: String?) {
        // Entries keep insertion order and duplicates; value is rendered with toString, so a null
        // value appears as the text null.
        val entry = Strings.concat(name, "=" + value.toString())
        (first as ArrayList<String>).add(entry)
    }

    override fun onFailure(t: Throwable) {
        when (type) {
            // Type 1 bridges a future to a Completer: a cancellation cancels the future in second
            // without interrupting it, any other failure completes the Completer in first with
            // null.
            1 -> if (t is CanceledException) {
                Preconditions.checkState(null, (second as SafeFuture<*>).cancel(false))
            } else {
                Preconditions.checkState(null, (first as Completer<Any?>).set(null))
            }
            // Type 10 only logs the failure; every other type treats failure as impossible and
            // throws IllegalStateException wrapping the cause.
            10 -> ErrorLogger.error("IBG-CR", "Error " + t.message + " while deleting crash state file")
            else -> throw IllegalStateException("Future should never fail. Did it get completed by GC?", t)
        }
    }

    override fun onSuccess(result: Any?) {
        // Type 1 completes the Completer with null whatever the result; every other type releases
        // the Surface in first and then its SurfaceTexture in second.
        when (type) {
            1 -> Preconditions.checkState(null, (first as Completer<Any?>).set(null))
            else -> {
                (first as Surface).release()
                (second as SurfaceTexture).release()
            }
        }
    }

    override fun execute(callback: SessionCallback) {
        // Rewrites the uuid of session_table rows whose uuid equals second to the value in first,
        // inside one transaction. On any error the transaction is ended, the session closed and
        // the error rethrown, so callback is never notified; on success the transaction ends
        // before onComplete runs.
        val session: DatabaseSession = DatabaseManager.getInstance().openDatabase()
        val values = ContentValues()
        values.put("uuid", first as String?)
        val args = arrayOf(second as String?)
        try {
            session.beginTransaction()
            session.update("session_table", values, "uuid = ? ", args)
            session.setTransactionSuccessful()
        } catch (e: Throwable) {
            session.endTransaction()
            session.close()
            throw e
        }
        session.endTransaction()
        synchronized(session) {}
        callback.onComplete()
    }

    override fun onLeftRight(right: LeftRight?) {
        // A null selection is ignored; otherwise it goes to the listener held in second.
        if (right != null) {
            (second as LeftRightListener).onSelected(right)
        }
    }

    fun buildInfo(): BuildInfo {
        // Snapshots the putHandler map: the copy is wrapped read-only, so later putHandler calls
        // do not change a BuildInfo already returned; with no handler yet the properties are an
        // empty map.
        val map = second as HashMap<Any?, Any?>?
        val properties: Map<Any?, Any?> = if (map == null) {
            Collections.emptyMap()
        } else {
            Collections.unmodifiableMap(HashMap(map))
        }
        return BuildInfo(first as String?, properties)
    }

    /**
     * A network failure only dismisses the progress dialog in first; no error dialog is shown,
     * unlike an unsuccessful response.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (first as Dialog).cancel()
    }

    override fun onResponse(call: Call<Any?>, response: NetworkResponse<Any?>) {
        // Success is judged from the raw HTTP status, not the body; either way the progress dialog
        // in first is cancelled first.
        val successful = response.raw().isSuccessful
        val fragment = second as ObserverWrapper
        // The progress dialog is closed in both cases; on failure an error dialog is shown
        // based on the parsed response status.
        if (successful) {
            (first as Dialog).cancel()
            // Each requireActivity call throws if the fragment in second is no longer attached.
            val view = LayoutInflater.from(fragment.requireActivity()).inflate(2131558467, null)
            val dialog = BottomDialog(fragment.requireActivity(), 2132082699)
            dialog.setContentView(view)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(fragment.requireActivity().resources.getColor(2131099658)))
            dialog.show()
            val bodyView = view.findViewById<TextView>(2131362870)
            // Subject and body come from the loyalty config and stay null when it is absent.
            view.findViewById<TextView>(2131363333).text = AppStrings.getLoyaltyConfig()?.submitManageAlertSubject
            bodyView.text = AppStrings.getLoyaltyConfig()?.submitManageAlertBody
            val button = view.findViewById<Button>(2131362158)
            button.text = fragment.getString(2132017251)
            // The button's listener receives the sheet so it can close it.
            button.setOnClickListener(DismissViewListener(dialog, 1))
        } else {
            (first as Dialog).cancel()
            // The parsed response status is passed to the error dialog helper along with the
            // fragment's context.
            val responseStatus = ResponseParser.parse(response).getResponseStatus()
            DialogHelper.showErrorDialog(fragment.requireContext(), responseStatus)
        }
    }

    override fun accept(comparable: Comparable<*>?) {
        // The argument is ignored: the crash in first is deleted using the context in second, and
        // its token is removed only when the crash has an id.
        val crash = first as CrashReport
        val id = crash.id
        ErrorLogger.verbose("IBG-CR", "deleting crash:$id")
        CrashFiles.delete(crash, second as Context?)
        if (id != null) {
            CrashTokenStore.remove(id)
        }
    }

    /**
     * Does nothing for every type.
     */
    override fun onStart() {
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            // Type 2 wraps the collector with the transform in second and collects the
            // MultiTypeCallback in first, so instances can be chained; each layer applies its
            // transform on the way down.
            2 -> {
                val transforming = TransformingCollector(collector, 0, second as CollectorTransform)
                (first as MultiTypeCallback).collect(transforming)
            }
            else -> {
                // Hands exceptions of the upstream flow to the action together with the collector.
                val upstream = first as Flow<Any?>
                val action = second as suspend FlowCollector<Any?>.(Throwable) -> Unit
                // catch only sees exceptions from upstream; an exception thrown by the collector
                // itself passes through to the caller.
                upstream.catch { e -> action(collector, e) }.collect(collector)
            }
        }
    }

    /**
     * IO errors are ignored for every type.
     */
    override fun onIoError(e: IOException) {
    }

    override fun toString(): String {
        // Type 14 renders the simple class name of second followed by the addParam entries in
        // braces; entries x=1 and y=2 for an object of class Foo give Foo{x=1, y=2}.
        when (type) {
            14 -> {
                val builder = StringBuilder(100)
                builder.append(second!!.javaClass.simpleName)
                builder.append('{')
                val entries = first as ArrayList<*>
                val size = entries.size
                for (i in 0 until size) {
                    builder.append(entries[i] as String?)
                    // A separator goes only between entries, never after the last, so an empty
                    // list gives Foo{}.
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    override fun u(value: com.google.android.gms.internal.measurement.RuleValue): n_2 {
        // Passes the key in second and the given value to o0 on the object in first, then returns
        // that same object so calls can be chained.
        val key = second as String?
        val view = first as n_2
        view.o0(key, value)
        return view
    }

    override fun onComplete(error: Throwable?) {
        // When the service's c is null the service stops its foreground state and itself, and the
        // stop mode in first is not consulted.
        val service = second as ScreenRecordingService
        if (service.c == null) {
            service.stopForeground(true)
            (second as ScreenRecordingService).stopSelf()
            return
        }
        // STOP_DELETE dispatches a job with c and its target, STOP_KEEP calls finish on c,
        // STOP_TRIM_KEEP loads the replay config and dispatches while holding c's lock; any other
        // mode does nothing.
        when (first as StopMode) {
            StopMode.STOP_DELETE -> {
                val session = (second as ScreenRecordingService).c
                Dispatcher.execute(SessionJob(session, 24, session.target))
            }
            StopMode.STOP_KEEP -> (second as ScreenRecordingService).c.finish()
            StopMode.STOP_TRIM_KEEP -> {
                val session = (second as ScreenRecordingService).c
                ApplicationState.getInstance()
                ReplayConfigProvider.load()
                synchronized(session) {
                    Dispatcher.execute(ActionRunnable(13, session))
                }
            }
            else -> {
            }
        }
    }

    companion object {
        @JvmField
        var instance: MultiTypeCallback? = null

        @JvmStatic
        fun getInstance(): MultiTypeCallback? = synchronized(MultiTypeCallback::class.java) {
            if (instance == null && AppContextProvider.getApplicationContext() != null) {
                initialize(AppContextProvider.getApplicationContext())
            }
            instance
        }

        @JvmStatic
        fun initialize(context: Context?) {
            // Replaces any existing instance on every call; the editor is created only when
            // preferences were obtained, so second may stay null.
            synchronized(MultiTypeCallback::class.java) {
                val callback = MultiTypeCallback(0)
                val preferences = PrefsFactory.getPreferences(context, "instabug_bug_reporting")
                callback.first = preferences
                if (preferences != null) {
                    callback.second = preferences.edit()
                }
                instance = callback
            }
        }
    }
}
