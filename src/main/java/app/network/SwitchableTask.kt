/*
 * Adapts one object to many unrelated callback interfaces. The constructor stores an integer kind
 * and an untyped payload, and most methods cast payload to the one type they need, so whoever
 * creates the object must pair each kind with a payload of the matching type before calling
 * anything. Where two behaviours share a method (build, onResponse(Any?), onError), kind picks the
 * branch; elsewhere kind is ignored and only the payload's type matters. Network helpers hand
 * requests to a NetworkManager held in payload, the Retrofit callbacks resume a coroutine
 * continuation held there, and several methods take a lock on shared state before touching it.
 */
package app.network

import androidx.activity.result.ActivityResultRegistryOwner as RegistryOwner
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.os.Parcel
import android.util.Log
import android.util.Size
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.core.impl.Quirks
import androidx.viewpager2.widget.ViewPager2
import app.core2.TaskCallback
import clients.BaseClient
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import kotlinx.coroutines.CancellableContinuation
import okhttp3.ResponseBody
import retrofit2.HttpException
import com.google.android.gms.internal.measurement.BinderProxyBase
import com.google.android.gms.internal.measurement.N2_2
import com.instabug.featuresrequest.ui.custom.n_2
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RequestResponse
import comments.CommentDraft
import config.Preferences
import app.db.manager.DatabaseProvider
import app.data.SqlCursorResult
import app.data.SqlQueryArg
import dispatch.DispatchHandler
import app.dispatch3.DispatchTask
import app.dispatch3.LocationCallback
import dispatch.PendingRequest
import entries.EntryStore
import entries.Key
import entries.LookupResult
import app.concurrent2.IoExecutor
import androidx.fragment.app.Fragment as BaseFragment
import functions.StateHolder
import handles.EntryHandle
import headers.HeaderCallback
import app.util.ErrorLogger
import app.rects.RectsHolder
import images.ImageHolder
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import com.google.gson.TypeAdapter as JsonAdapter
import com.google.gson.JsonIOException as JsonFormatException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken as JsonTokenType
import app.log.Listener
import app.log.Transformer
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory as DropdownClickListener
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory as StoreMapFragment
import com.bumptech.glide.load.model.ModelLoaderFactory as TabSelectedListener
import loading.DataLoadCoroutine
import locks.LockStore
import logging.SdkLogger
import androidx.arch.core.util.Function as EventListener
import org.json.JSONException
import org.json.JSONObject
import parcels.ParcelWriter
import pending.RequestDispatcher
import pending.RequestHolder
import refs.StateRef
import app.network.RequestCallbacks as ActionListener
import network.RequestBuilder
import network.RequestParam
import retrofit2.Call
import retrofit2.Converter as NetworkCallback
import retrofit2.Response as NetworkResponse
import retrofit2.Callback as ResultCallback
import routing.RouteContinuation
import session.monitoring.AnalyticsBuilder
import app.dispatch4.ApplicationState
import contexts.ContextHolder
import surveys.CountryInfoCallback
import tasks.LocationResultListener
import location.ThemeConfig
import com.bumptech.glide.load.Option.CacheKeyUpdater as Validator
import androidx.core.view.accessibility.AccessibilityViewCommand as ClickListenerAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand

/**
 * One class serving many callbacks; [kind] selects the behaviour where a method is shared.
 */
class SwitchableTask(@JvmField val kind: Int, @JvmField var payload: Any?) : LocationCallback, HeaderCallback, Transformer<Any?, Any?>, ActionListener, TabSelectedListener<Any, InputStream>, DropdownClickListener<InputStream>, NetworkCallback<ResponseBody, Any?>, ClickListenerAdapter, ResultCallback<Any?>, EventListener<Any?, Any?>, DispatchHandler, DataLoadCoroutine, StateHolder, Validator<Long> {

    /**
     * Leaves payload null, so the methods that cast payload to a non-null type throw until payload
     * is set, for example through setJsonObject.
     */
    constructor(kind: Int) : this(kind, null)

    /**
     * The owner argument is discarded; only kind and payload are kept.
     */
    constructor(owner: Any?, kind: Int, payload: Any?) : this(kind, payload)

    /**
     * Kind 4 keeps the context wrapped in a ContextHolder as payload.
     */
    constructor(context: Context) : this(4, ContextHolder(context))

    /**
     * Kind 18 keeps the quirk's target AE fps range, or null when the quirks hold no
     * AeFpsRangeLegacyQuirk.
     */
    constructor(quirks: Quirks) : this(18, quirks.get(AeFpsRangeLegacyQuirk::class.java)?.targetAeFpsRange)

    /**
     * Kind 12 gets an 8-byte buffer, exactly one Long wide, which update reuses for every digest.
     */
    constructor() : this(12, ByteBuffer.allocate(8))

    companion object {
        // Holds the object made by getInstance; as a public var, callers can also replace or clear
        // it.
        @JvmField
        var instance: SwitchableTask? = null

        @JvmStatic
        fun getInstance(): SwitchableTask {
            var current = instance
            if (current == null) {
                current = SwitchableTask(14)
                current.payload = NetworkManager()
                instance = current
            }
            return current
        }
    }

    private fun reset() {}

    private fun clear() {}

    private fun release(e: IOException?) {}

    private fun pause(e: IOException?) {}

    /**
     * Empty; the remaining empty overrides below are likewise no-ops that leave kind and payload
     * untouched.
     */
    override fun teardown() {}

    @Suppress("UNCHECKED_CAST")
    override fun build(factory: StoreMapFragment): ModelLoader<Any, InputStream> {
        return when (kind) {
            7 -> AssetUriLoader(payload as AssetManager, this) as ModelLoader<Any, InputStream>
            else -> {
                // The resource loader delegates to this Uri-to-InputStream loader, so the factory
                // must be able to supply one.
                val modelLoader = factory.build(Uri::class.java, InputStream::class.java)
                ResourceLoader(payload as Resources, modelLoader) as ModelLoader<Any, InputStream>
            }
        }
    }

    /**
     * Kind 5 reports country info to a CountryInfoCallback payload; every other kind logs the
     * response and forwards it unchanged to an ActionListener payload.
     */
    override fun onResponse(o: Any?) {
        val response = o as RequestResponse
        when (kind) {
            5 -> {
                val callback = payload as CountryInfoCallback
                SdkLogger.debug("IBG-Surveys", "Resolving the country info finished, Response code: " + response.responseCode)
                try {
                    // Only 200 counts as success; a 204 or 500, for example, goes to onError with
                    // the code in the message, and a null body becomes an empty JSONObject instead
                    // of an error.
                    if (response.responseCode == 200) {
                        callback.onResponse(if (response.responseBody != null) JSONObject(response.responseBody as String) else JSONObject())
                    } else {
                        callback.onError(Throwable("resolving the country info got error with response code:" + response.responseCode))
                    }
                } catch (e: JSONException) {
                    // A body that is not valid JSON lands here and is reported with the same
                    // message as a non-200 code, so callers cannot tell the two cases apart by
                    // message.
                    SdkLogger.error("IBG-Surveys", "Resolving the country info  failed, Response code: " + response.responseCode)
                    callback.onError(Throwable("resolving the country info got error with response code:" + response.responseCode))
                }
            }
            else -> {
                SdkLogger.verbose(
                    "IBG-BR",
                    ErrorLogger.appendResponseCode(response, StringBuilder("syncMessages request Succeeded, Response code: "), "IBG-BR", "syncMessages request Succeeded, Response body: ")
                        .append(response.responseBody).toString()
                )
                (payload as ActionListener).onResponse(response)
            }
        }
    }

    /**
     * Write order fixes the parcel layout: interface token, then the listener wrapper, then the
     * ServiceRequest payload. The client must be a BaseMenuFragment whose service is a
     * ServiceBinderProxy, otherwise the casts throw ClassCastException.
     */
    override fun accept(client: Any?, completion: Any?) {
        val serviceClient: BaseClient = client as BaseMenuFragment
        val callback = completion as LocationResultListener
        val holder = ActionClickListener2(0, callback)
        val proxy: BinderProxyBase = serviceClient.getService() as ServiceBinderProxy

        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.d)
        ParcelWriter.writeInterface(parcel, holder)
        ParcelWriter.writeParcelable(parcel, payload as ServiceRequest)
        proxy.d(parcel, 1)
    }

    /**
     * Uses the same kind split as onResponse: kind 5 logs and forwards the throwable to the
     * CountryInfoCallback, and every other kind forwards it to the ActionListener.
     */
    override fun onError(o: Any?) {
        val throwable = o as Throwable
        when (kind) {
            5 -> {
                ErrorLogger.logError("IBG-Surveys", StringBuilder("resolving the country info got eror: "), throwable)
                (payload as CountryInfoCallback).onError(throwable)
            }
            else -> {
                SdkLogger.verbose("IBG-BR", "syncMessages request got error: " + throwable.message)
                (payload as ActionListener).onError(throwable)
            }
        }
    }

    /**
     * Reached through the AssetUriLoader built for kind 7; it depends on neither kind nor payload.
     */
    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<InputStream> {
        return StreamAssetPathFetcher(manager, path)
    }

    /**
     * Ignores input. Uses the host's registry when the host owns one, otherwise the activity's;
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun apply(input: Any?): Any? {
        val fragment = payload as BaseFragment
        val host = fragment.host
        return if (host is RegistryOwner) host.activityResultRegistry else fragment.requireActivity().activityResultRegistry
    }

    /**
     * The id is put into the path, so id 42 requests "/feature_reqs/42/timeline"; the reply goes
     * to a LockStore of kind 16 that wraps the given callback.
     */
    fun fetchFeatureRequest(id: Long, callback: RouteContinuation?) {
        SdkLogger.debug("IBG-FR", "Getting feature-request with id $id")

        val request = RequestBuilder().apply {
            endpoint = "/feature_reqs/:feature_req_id/timeline".replace(":feature_req_id", id.toString())
            method = "GET"
            addHeader(RequestParam("application/vnd.instabug.v1", "Accept"))
            addHeader(RequestParam("1", "version"))
            addParameter(RequestParam("true", "all"))
        }.build()

        val requestCallback = LockStore(16, callback)

        (payload as NetworkManager).doRequest("FEATURES_REQUEST", 1, request, requestCallback)
    }

    /**
     * Reads exactly one JSON value with the TypeAdapter held in payload and closes the body
     * afterwards, whether reading succeeds or throws.
     */
    override fun convert(o: ResponseBody): Any? {
        val body = o
        // charStream caches its reader on the body, so a second call reuses it instead of wrapping
        // the source again; the charset falls back to UTF-8 when the content type gives none.
        val reader = body.charStream()

        val jsonReader = JsonReader(reader)
        // Strict mode makes the reader reject non-standard JSON such as unquoted names or comments
        // instead of accepting it.
        jsonReader.isLenient = false
        return try {
            val result = (payload as JsonAdapter<*>).read(jsonReader)
            // Trailing content is rejected: for the body "{}{}" the adapter reads the first
            // object, peek then sees BEGIN_OBJECT instead of END_DOCUMENT, and the call throws.
            if (jsonReader.peek() != JsonTokenType.END_DOCUMENT) {
                throw JsonFormatException("JSON document was not fully consumed.")
            }
            result
        } finally {
            body.close()
        }
    }

    /**
     * The name and email parameters are added only when non-blank, so a userName of "  " is left
     * out; offline, nothing is sent and the callback receives an IllegalStateException through
     * onResponse.
     */
    fun addComment(comment: CommentDraft, callback: RectsHolder) {
        SdkLogger.debug("IBG-FR", "Adding comment...")

        val requestBuilder = RequestBuilder().apply {
            endpoint = "/feature_reqs/:feature_req_id/comment".replace(":feature_req_id", comment.featureId.toString())
            method = "POST"
            addParameter(RequestParam(comment.body, "body"))
            addParameter(RequestParam(comment.createdAt, "created_at"))

            if (!comment.userName.isNullOrBlank()) {
                addParameter(RequestParam(comment.userName, "name"))
            }

            val email = comment.email
            if (!email.isNullOrBlank()) {
                addParameter(RequestParam(email, "email"))
            }

            // The push token is added whatever its value, even when null.
            addParameter(RequestParam(ApplicationState.getPushToken(), "push_token"))
            addHeader(RequestParam("application/vnd.instabug.v1", "Accept"))
            addHeader(RequestParam("1", "version"))
            addParameter(RequestParam("true", "all"))
        }

        // Runs before the connectivity check, so the builder is logged even when nothing is sent.
        Log.d("", requestBuilder.toString())

        if (NetworkManager.isOnline()) {
            val request = requestBuilder.build()
            val requestCallback = TaskCallback(callback)

            (payload as NetworkManager).doRequest("FEATURES_REQUEST", 1, request, requestCallback)
        } else {
            callback.onResponse(IllegalStateException("No valid internet connection"))
        }
    }

    /**
     * Returns the stored value only when it is a Boolean, since isInstance(true) holds only for
     * that class. For example, stored false returns false, stored "yes" returns true, and a
     * missing key returns true.
     */
    fun getFlag(key: String?): Any? {
        val defaultValue = true
        val value = (payload as Preferences).get(key)
        if (value != null && value.javaClass.isInstance(defaultValue)) {
            return value
        }
        return defaultValue
    }

    /**
     * The target is the current item of the view passed in minus one, but the page change is
     * applied to the ViewPager2 reached through payload, with animation. When that pager's user
     * input is disabled nothing moves, yet true is still returned.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val item = (view as ViewPager2).currentItem - 1
        val pager = (payload as n_2).e as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(item, true)
        }
        return true
    }

    /**
     * Replaces whatever payload held; parseSessionLogs reads this object, so call this first.
     */
    override fun setJsonObject(obj: JSONObject?) {
        payload = obj
    }

    /**
     * Feeds the key bytes and then the value as 8 big-endian bytes, the ByteBuffer default; for
     * example, value 1 adds seven zero bytes followed by 0x01.
     */
    override fun update(keyBytes: ByteArray, value: Long, messageDigest: MessageDigest) {
        val number = value
        messageDigest.update(keyBytes)
        // The buffer is shared by every call on this object, so the lock keeps a concurrent call
        // from overwriting it between putLong and array.
        synchronized(payload as ByteBuffer) {
            (payload as ByteBuffer).position(0)
            messageDigest.update((payload as ByteBuffer).putLong(number).array())
        }
    }

    fun lookupEntry(): LookupResult? {
        val handle = payload as EntryHandle
        val store = handle.store as EntryStore
        // Marking the handle active and fetching the entry happen under the store's lock, so no
        // other holder of that lock sees one step without the other.
        val entry = synchronized(store.lock) {
            handle.setActive(true)
            store.getOrCreate((handle.key as Key).id)
        }
        // A null from getOrCreate gives a null result rather than an empty LookupResult.
        return if (entry != null) LookupResult(entry) else null
    }

    /**
     * The config argument is ignored. Under the tracker's lock the tracker is marked inactive and
     * its pending request is read in one step.
     */
    override fun cancelPending(config: ThemeConfig?) {
        val tracker = (payload as RequestHolder).tracker
        val pendingRequest = synchronized(tracker) {
            tracker.active = false
            (tracker.state as StateRef).value as PendingRequest?
        }
        // Dispatching happens after the lock is released, so the dispatcher does not run while the
        // tracker is held; with no pending request nothing is dispatched.
        if (pendingRequest != null) {
            (tracker.handler as RequestDispatcher).dispatch(pendingRequest, 2441)
        }
    }

    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        (payload as CancellableContinuation<Any?>).resumeWith(Result.failure(throwable))
    }

    /**
     * isSuccessful covers codes 200 to 299, so a 204 resumes with a possibly null body and a 404
     * resumes with an HttpException; Retrofit calls either this or onFailure for a call.
     */
    override fun onResponse(call: Call<Any?>, response: NetworkResponse<Any?>) {
        val successful = response.raw().isSuccessful
        val coordinator = payload as CancellableContinuation<Any?>
        if (successful) {
            coordinator.resumeWith(Result.success(response.body()))
        } else {
            coordinator.resumeWith(Result.failure(HttpException(response)))
        }
    }

    /**
     * Returns a Boolean: false for a null Uri, a Uri without a path, or a failed delete. Locking
     * on this serialises deletes made through the same object.
     */
    override fun transform(input1: Any?): Any? {
        val deleted: Boolean
        synchronized(this) {
            val uri = payload as Uri?
            val path = uri?.path
            deleted = path != null && File(path).delete()
        }
        return deleted
    }

    /**
     * Queues a DispatchTask of kind 6 that carries this object and the listener, then returns
     * without waiting.
     */
    fun dispatch(listener: Listener?) {
        IoExecutor.execute(DispatchTask(6, this, listener, false))
    }

    /**
     * A null payload gives null. The builder exists only when "session_id" is present; without it
     * every later assignment is skipped through the safe calls, and the result is null. Keys that
     * are absent keep the builder's zero or false defaults; for example
     * {"session_id":"a","ibg_logs_count":3} yields ibgLogsCount 3 and zero for the other counts.
     * Any exception inside runCatching turns the whole result into null.
     */
    override fun parseSessionLogs(): AnalyticsBuilder? {
        val sessionData = payload as JSONObject?

        return if (sessionData != null) {
            runCatching {
                val sessionMetadata = if (sessionData.has("session_id")) sessionData else null
                val analyticsBuilder = sessionMetadata?.optString("session_id")?.let { identifier ->
                    AnalyticsBuilder(identifier, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, LinkedHashSet<String>(), false)
                }

                val ibgLogsCount = if (sessionData.has("ibg_logs_count")) sessionData else null
                ibgLogsCount?.optLong("ibg_logs_count")?.let { analyticsBuilder?.ibgLogsCount = it }

                val networkLogsCount = if (sessionData.has("network_logs_count")) sessionData else null
                networkLogsCount?.optLong("network_logs_count")?.let { analyticsBuilder?.networkLogsCount = it }

                val userStepsCount = if (sessionData.has("user_steps_count")) sessionData else null
                userStepsCount?.optLong("user_steps_count")?.let { analyticsBuilder?.userStepsCount = it }

                val screenshotsMetadataCount = if (sessionData.has("screenshots_metadata_count")) sessionData else null
                screenshotsMetadataCount?.optLong("screenshots_metadata_count")?.let { analyticsBuilder?.screenshotsMetadataCount = it }

                val screenshotsCount = if (sessionData.has("screenshots_count")) sessionData else null
                screenshotsCount?.optLong("screenshots_count")?.let { analyticsBuilder?.screenshotsCount = it }

                val samplingDrops = if (sessionData.has("sampling_drops")) sessionData else null
                samplingDrops?.optLong("sampling_drops")?.let { analyticsBuilder?.samplingDrops = it }

                val sessionDrops = if (sessionData.has("session_storage_violation_drops")) sessionData else null
                sessionDrops?.optLong("session_storage_violation_drops")?.let { analyticsBuilder?.sessionStorageViolationDrops = it }

                val screenshotDrops = if (sessionData.has("screenshots_storage_violation_drops")) sessionData else null
                screenshotDrops?.optLong("screenshots_storage_violation_drops")?.let { analyticsBuilder?.screenshotsStorageViolationDrops = it }

                val aggregateViolation = if (sessionData.has("aggregate_storage_violation")) sessionData else null
                aggregateViolation?.optBoolean("aggregate_storage_violation")?.let { analyticsBuilder?.aggregateStorageViolation = it }

                // The error strings are collected into a set, so duplicates collapse while
                // first-seen order is kept, and then they are added to the builder's own
                // LinkedHashSet.
                val errorsArray = sessionData.optJSONArray("errors")
                errorsArray?.let { array ->
                    val errors = buildSet<String> {
                        val size = array.length()
                        for (index in 0 until size) {
                            add(array.getString(index))
                        }
                    }.toSet()
                    analyticsBuilder?.errors?.addAll(errors)
                }

                val sdkSampled = if (sessionData.has("sdk_sampled")) sessionData else null
                sdkSampled?.optBoolean("sdk_sampled")?.let { analyticsBuilder?.isSDKSampled = it }

                analyticsBuilder
            }.getOrNull()
        } else {
            null
        }
    }

    override fun onStop() {}

    /**
     * Does nothing when the bitmap or the holder's image view is null.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        if (bitmap != null) {
            val imageView = (payload as ImageHolder).imageView
            if (imageView != null) {
                imageView.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Opens the database if needed, then queries every column and row of fatal_hangs_table; when
     * the database is still closed or the query throws, the failure is logged and null is
     * returned.
     */
    override fun run(): Any? {
        val dbHelper = payload as DatabaseProvider
        dbHelper.ensureOpen()
        var sqlCursorResult: SqlCursorResult? = null
        try {
            if (dbHelper.isOpen()) {
                sqlCursorResult = SqlCursorResult(dbHelper.database.query("fatal_hangs_table", null, null, SqlQueryArg.toStrings(null), null, null, null))
            } else {
                dbHelper.logOperationFailed("DB query faile")
            }
        } catch (e: Exception) {
            dbHelper.logOperationFailed(
                N2_2.A(e, StringBuilder("DB query failed: "), e, 0, "DB query faile due to: ")
                    .append(e.message).append(Arrays.toString(e.stackTrace)).toString()
            )
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to be
            // logged instead of propagating; like the Exception branch, the message ends with the
            // error's message and its stack trace.
            dbHelper.logOperationFailed(
                N2_2.B(e, StringBuilder("DB query failed: "), e, 0, "DB query faile due to: ")
                    .append(e.message).append(Arrays.toString(e.stackTrace)).toString()
            )
        }
        return sqlCursorResult
    }

    /**
     * The payload must be a StreamConfigurationMap, otherwise the cast throws.
     */
    fun getOutputSizes(format: Int): Array<Size>? {
        val map = payload as StreamConfigurationMap
        // 34 is ImageFormat.PRIVATE; its sizes are looked up through SurfaceTexture
        return if (format == 34) map.getOutputSizes(SurfaceTexture::class.java) else map.getOutputSizes(format)
    }

    override fun onIoError(e: IOException?) {}
}
