/*
 * Packs many unrelated roles into one class: the constructor fixes an integer type and fills two
 * untyped slots, primary and secondary, and every other method casts those slots back to the types
 * its role expects. A method therefore works only on an instance built for its role; for example,
 * setPadding needs a CardView in secondary and createExtractor an AtomicBoolean there, and a
 * mismatch fails at the cast with ClassCastException. The request callbacks F, U, onResponse,
 * onFailure, q and t branch on type again to choose their handling. The companion keeps one shared
 * preferences-backed instance and stateless helpers for camera outputs, device lists and
 * performance measurement.
 */
package app.dispatch4

import app.bridge.MultiplexHandler
import app.core.SessionStore
import app.core.DialogHelper
import app.core.Screen
import app.ui.BaseActivity
import C.w_2
import D4.RecoveredErrorReporter
import Gd.i_2
import H3.j
import I3.g_2
import K2.ParserException
import N2.ParsableByteArray
import Q3.SectionPayloadReader
import Q3.SectionReader
import Q3.TsExtractor
import Q3.TrackIdGenerator
import Uf.f_2
import android.animation.Animator
import android.animation.AnimatorSet
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.animation.Animation
import androidx.cardview.widget.CardView
import com.google.android.gms.internal.measurement.N2_2
import com.instabug.library.networkv2.RequestResponse
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.fragment.LoyaltyCardFragment3
import com.torlarel.app.model.BaseResponse
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.model.SubscriptionData
import com.bumptech.glide.load.ResourceEncoder as m_2
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import androidx.camera.core.impl.utils.futures.FutureCallback
import retrofit2.Call
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import retrofit2.Callback
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import k3.Extractor
import k3.p_2
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response as N_2
import v.I_2
import v.r_2
import x.SessionConfigurationCompat
import x1.x_2
import app.util.F4_2
import app.util.TextRangePacking
import app.util.DeviceMemory
import app.util.ErrorLogger
import app.util.s0_2

/**
 * Implements several unrelated callback and codec interfaces at once. Which overrides do real work
 * depends on how the instance was built: a, e and onFailure(Throwable) do nothing, and the rest
 * assume the slots set by the matching constructor.
 */
open class PrefsHolder : f_2<RequestResponse, Throwable>, Hd.OneTimeTask, j, SectionPayloadReader, Callback<Any?>, Pj.Flow<Any?>, m_2<BitmapDrawable>, FutureCallback<Void?> {
    /**
     * Set once by a constructor and never reassigned. F, U, onResponse, onFailure, q and t read it
     * to decide how to interpret primary and secondary.
     */
    @JvmField
    val type: Int
    /**
     * First untyped slot, whose content depends on the constructor: SharedPreferences for the
     * default type, Resources for type 17 and a CameraDevice for type 25. setPadding fills it when
     * it is null, and applyEditCommands replaces it on every successful call.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second untyped slot, paired with primary. For the default preferences type it holds the
     * editor that removePref uses, and for type 20 it holds the AtomicBoolean that createExtractor
     * locks on.
     */
    @JvmField
    var secondary: Any? = null

    /** The diagnostics JSON fillers (JsonFiller) fed the "diagnostics" settings object (SdkEventHandler kind 1). */
    @JvmField
    var fillers: MutableList<Any?> = ArrayList()

    /**
     * The parameter named second is stored in secondary and first in primary, so the slot order is
     * reversed compared with the (first, type, second) constructor.
     */
    constructor(type: Int, second: Any?, first: Any?, flag: Boolean) {
        this.type = type
        secondary = second
        primary = first
    }

    /**
     * Leaves both slots null, so the caller must fill primary and secondary before calling any
     * method that casts them.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(first: Any?, type: Int, second: Any?) {
        this.type = type
        primary = first
        secondary = second
    }

    /**
     * Types 1, 6 and 8 get their own slot contents. Any other value, including the 0 that
     * getInstance passes, falls to the preferences branch.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            1 -> {
                // Runs under the ke.a_2 class lock. If the lookup by key returns null, it creates
                // a handler with ie.b_2() and stores it under the same key behind a WeakReference,
                // so two constructions racing here do not both create one.
                val handler = synchronized(ke.a_2::class.java) {
                    var found = ke.a_2.b("ConfigurationHandler")
                    if (found == null) {
                        found = ie.b_2()
                        ke.a_2.a.put("ConfigurationHandler", WeakReference(found))
                    }
                    found as Vd.ConfigurationHandler
                }
                // primary becomes a three-element list whose first entry is the handler found or
                // created above.
                primary = listOf(handler, re.a_2.a.e(), Yd.ConfigurationHandlerHolder.a.e())
                secondary = Yd.ConfigurationHandlerHolder.c()
            }

            6 -> {
                // Prepares the slots that b0 uses: a reusable ParsableByteArray for the subtitle
                // bytes, and in secondary the object b0 uses to read STYLE blocks.
                primary = ParsableByteArray()
                secondary = P3.a_2()
            }

            8 -> {
                primary = Rect()
                secondary = Rect()
            }

            else -> {
                // Preferences may be null here. In that case secondary stays null as well, so
                // getBooleanPref returns its default and removePref returns without doing anything
                // until preferences exist.
                val preferences = df.c_2.c()
                primary = preferences
                if (preferences != null) {
                    secondary = preferences.edit()
                }
            }
        }
    }

    constructor(context: Context, type: Int) {
        this.type = type
        when (type) {
            17 -> {
                // A null context fails here, before any resource access.
                com.google.android.gms.common.internal.Preconditions.checkNotNull(context)
                val resources = context.resources
                primary = resources
                // Stores the package that owns a fixed resource id. getStringByName then resolves
                // names in that package instead of the context's own package name.
                secondary = resources.getResourcePackageName(2132017271)
            }

            else -> {
                // Any other type keeps the context and its ActivityManager. getPerformanceClass
                // passes the context to DeviceMemory.q and reads memoryClass from the manager.
                primary = context
                secondary = context.getSystemService("activity") as ActivityManager
            }
        }
    }

    /**
     * Accepts only two interface descriptors. A platform Messenger binder goes to primary, and the
     * compat descriptor wraps the binder into secondary. Any other descriptor is logged and raised
     * as RemoteException, so a constructed instance has exactly one of the two slots non-null.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        this.type = 11
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            primary = Messenger(binder)
            secondary = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
                throw RemoteException()
            }
            secondary = a6.g_2(binder)
            primary = null
        }
    }

    /**
     * Type 25 is the camera role. createCaptureSession uses the device in primary and passes the
     * handler's target as the callback Handler.
     */
    constructor(device: CameraDevice, handler: MultiplexHandler) {
        this.type = 25
        primary = device
        secondary = handler
    }

    /**
     * Both animation constructors use type 27. The slot that stays null shows whether an Animation
     * or an Animator was given.
     */
    constructor(animation: Animation) {
        this.type = 27
        primary = animation
        secondary = null
    }

    /**
     * The Animator is placed in a new AnimatorSet as its only member, so primary stays null for
     * this form.
     */
    constructor(animator: Animator) {
        this.type = 27
        primary = null
        val animatorSet = AnimatorSet()
        secondary = animatorSet
        animatorSet.play(animator)
    }

    /**
     * primary stays null until the first setPadding call stores its raw-padding Rect there.
     */
    constructor(cardView: CardView) {
        this.type = 10
        secondary = cardView
    }

    /**
     * primary gets a g_2 built over a fresh 4-byte array. b copies each 4-byte table entry into
     * that array and then reads its fields through the g_2.
     */
    constructor(extractor: TsExtractor) {
        this.type = 7
        secondary = extractor
        primary = g_2(ByteArray(4), 4)
    }

    /**
     * The flag starts false. createExtractor sets it once the extension class turns out to be
     * missing, after which the loader is no longer asked.
     */
    constructor(loader: e5.c_2) {
        this.type = 20
        primary = loader
        secondary = AtomicBoolean(false)
    }

    // Intentionally empty.
    private fun noOp() {
    }

    // Intentionally empty.
    private fun noOpAgain() {
    }

    // Intentionally empty.
    private fun ignoreIoError(e: IOException) {
    }

    // Intentionally empty.
    private fun ignoreIoFailure(e: IOException) {
    }

    /**
     * Returns null when the extension is unavailable. Otherwise it creates an Extractor from the
     * constructor that the loader in primary returns, passing os as the constructor arguments.
     */
    fun createExtractor(vararg os: Any?): Extractor? {
        val lock = secondary as AtomicBoolean
        // The flag object doubles as the lock, so concurrent callers do not query the loader at
        // the same time while the flag is still false.
        val constructor: Constructor<*>? = synchronized(lock) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    (primary as e5.c_2).c()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    // A ClassNotFoundException permanently marks the extension as absent for this
                    // instance. Every later call returns null without another lookup.
                    null
                } catch (e: Exception) {
                    // Any other lookup failure is not remembered: it escapes as RuntimeException,
                    // and the next call tries again.
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        return try {
            constructor.newInstance(*os) as Extractor
        } catch (e2: Exception) {
            // Failures from newInstance and from the cast, such as a wrong argument count or a
            // class that is not an Extractor, all surface as IllegalStateException.
            throw IllegalStateException("Unexpected error creating extractor", e2)
        }
    }

    /**
     * Requires a type 17 instance. getIdentifier returns 0 for an unknown name, and that case maps
     * to null instead of a Resources.NotFoundException.
     */
    fun getStringByName(str: String?): String? {
        val resources = primary as Resources
        val identifier = resources.getIdentifier(
            str,
            "string",
            secondary as String
        )
        return if (identifier == 0) null else resources.getString(identifier)
    }

    fun onAnalyticsEvent(i: Int, bundle: Bundle) {
        val message = "Analytics listener received message. ID: $i, Extras: $bundle"
        // Level 2 is Log.VERBOSE, so the message is built every time but written only when verbose
        // logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        // Events without a name are dropped. A missing params bundle is replaced by an empty one,
        // so the origin check below still runs.
        val name = bundle.getString("name")
        if (name != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // An _o value of "clx" selects the receiver in primary, and any other value or no
            // value selects secondary. A null slot skips delivery through the safe call.
            val logger: X7.AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                primary as com.instabug.featuresrequest.ui.custom.n_2?
            } else {
                secondary as X4.BreadcrumbAnalyticsEventReceiver?
            }
            logger?.d(name, params)
        }
    }

    /**
     * Success path for the request callbacks: type 2 handles the bug report response, type 5 the
     * ANR log upload, and any other type the hang log upload.
     */
    override fun F(response: RequestResponse) {
        when (type) {
            2 -> {
                val callback = primary as sg.a_2
                ErrorLogger.verbose(
                    "IBG-BR",
                    w_2.x(response, StringBuilder("ReportingBugRequest succeeded, Response code: "), "IBG-BR", "Response body: ")
                        .append(response.responseBody).toString()
                )
                // The id from the body goes to the callback's F. A body that is not JSON or has no
                // id sends the JSONException to the callback's U instead, and execution continues
                // to the status check in both cases.
                try {
                    if (response.responseBody != null) {
                        callback.F(JSONObject(response.responseBody as String).getString("id"))
                    }
                } catch (e: JSONException) {
                    RecoveredErrorReporter.c(0, "Reporting bug got an error: " + e.message, e)
                    ErrorLogger.error("IBG-BR", "reportingBugRequest got error: " + e.message, e)
                    callback.U(e)
                }
                // Only HTTP 200 records contact times. Other success codes may still have
                // delivered the id above but leave the timestamps unchanged.
                if (response.responseCode == 200) {
                    // The Calendar is read once, so last_bug_time, last_contacted_at and the
                    // broadcast extra all carry the same instant.
                    val calendar = Calendar.getInstance(Locale.ENGLISH)
                    ErrorLogger.verbose("IBG-BR", "Updating last_contacted_at to " + calendar.time)
                    T8.BugReportingSettingsInitializer.h()
                    val time = calendar.time.time
                    val settings = Pb.c_2.a()
                    if (settings != null) {
                        val editor = settings.c as SharedPreferences.Editor?
                        if (editor != null) {
                            editor.putLong("last_bug_time", time)
                            editor.apply()
                        }
                    }
                    val contactTime = calendar.time.time
                    // getInstance returns null while no context is available. In that case
                    // last_contacted_at is not stored, but the broadcast below is still sent.
                    if (getInstance() != null) {
                        val preferences = getInstance()!!.primary as SharedPreferences?
                        if (preferences != null) {
                            preferences.edit().putLong("last_contacted_at", contactTime).apply()
                        }
                    }
                    val intent = Intent()
                    intent.action = "User last contact at changed"
                    intent.putExtra("last_contacted_at", calendar.time.time)
                    // For type 2, secondary must hold a Context. LocalBroadcastManager delivers
                    // the intent only inside this process.
                    LocalBroadcastManager.getInstance(secondary as Context).sendBroadcast(intent)
                }
            }

            5 -> {
                ErrorLogger.verbose(
                    "IBG-CR",
                    w_2.x(response, StringBuilder("Uploading ANR logs succeeded, Response code: "), "IBG-CR", "Uploading ANR logs succeeded,, Response body: ")
                        .append(response.responseBody).toString()
                )
                (primary as MultiplexHandler).onResponse(true)
            }

            else -> {
                // Default type: field f of the hang log is set before both calls, so kd.a_2.c and
                // the uploader's d both see the updated value.
                val hangLog = primary as nd.a_2
                hangLog.f = 3
                val uploader = secondary as od.c_2
                kd.a_2.c(hangLog)
                uploader.d(hangLog)
            }
        }
    }

    fun setPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        val cardView = secondary as CardView
        // primary keeps the raw padding, and the applied padding adds the card's content padding.
        // Example: left 4 with a content padding left of 2 applies 6. CardView ignores setPadding,
        // so the padding is set through View's own internalSetPadding.
        val raw = primary as Rect? ?: Rect().also { primary = it }
        raw.set(left, top, right, bottom)
        // The method is looked up again on every call. setAccessible is needed because
        // internalSetPadding is not public on View.
        val setPadding = android.view.View::class.java.getDeclaredMethod(
            "internalSetPadding", Int::class.java, Int::class.java, Int::class.java, Int::class.java
        )
        setPadding.isAccessible = true
        setPadding.invoke(
            cardView,
            left + cardView.contentPaddingLeft,
            top + cardView.contentPaddingTop,
            right + cardView.contentPaddingRight,
            bottom + cardView.contentPaddingBottom
        )
    }

    override fun U(error: Throwable) {
        when (type) {
            2 -> {
                // Errors of type Of.RateLimitedException are not logged, but every error still reaches the
                // callback.
                val isKnownError = error is Of.RateLimitedException
                val callback = primary as sg.a_2
                if (!isKnownError) {
                    RecoveredErrorReporter.c(0, "Reporting bug got an error: " + error.message, error)
                    ErrorLogger.error("IBG-BR", "reportingBugRequest got error: " + error.message, error)
                }
                callback.U(error)
            }

            5 -> {
                // Type 5 logs the error and then reports the failure to the handler, passing
                // secondary, which must hold a K9.FailedAnrLogUpload for this type.
                w_2.H("IBG-CR", StringBuilder("Uploading ANR logs got error: "), error)
                (primary as MultiplexHandler).onError(secondary as K9.FailedAnrLogUpload)
            }

            else -> {
                // Unlike the success path, the default type only logs here and does not pass the
                // hang log back to the uploader.
                ErrorLogger.error("IBG-CR", "Failed to send Fatal hang logs request", error)
            }
        }
    }

    override fun a() {
    }

    /**
     * Parses a program association table section. Each 4-byte entry pairs a 16-bit program number
     * with a 13-bit PID after 3 reserved bits, and each new nonzero program registers a PMT
     * section reader on the extractor.
     */
    override fun b(data: ParsableByteArray) {
        // Returns early unless the first byte read is 0, which is the PAT table id, and the next
        // byte has its top bit set, which is the section syntax indicator.
        if (data.t() != 0) return

        if ((data.t() and 0x80) == 0) return

        data.G(6)
        // The loop count is a() divided by 4, one per 4-byte entry. For example, 12 gives 3
        // entries.
        val count = data.a() / 4
        val extractor = secondary as TsExtractor
        for (index in 0 until count) {
            val bits = primary as g_2
            data.e(bits.b, 0, 4)
            bits.q(0)
            val programNumber = bits.i(16)
            bits.t(3)
            // Program number 0 carries the network PID rather than a PMT PID, so its 13 bits are
            // skipped.
            if (programNumber == 0) {
                bits.t(13)
            } else {
                val pid = bits.i(13)
                // A PID that already has a reader is left alone, so a repeated table neither
                // replaces that reader nor increments extractor.n again.
                if (extractor.h.get(pid) == null) {
                    extractor.h.put(pid, SectionReader(A.PmtSectionReader(extractor, pid)))
                    extractor.n++
                }
            }
        }

        // Unless the extractor's a field is 2, the reader for PID 0 is removed after the first
        // table, so later PAT sections are not parsed.
        if (extractor.a != 2) {
            extractor.h.remove(0)
        }
    }

    /**
     * Parses a WebVTT document from bArr[i, i + i2). After the header it loops over blocks,
     * classifies each by its first line as end of input, NOTE, STYLE or cue, and finally hands the
     * collected cues to s0_2.d.
     */
    override fun b0(bArr: ByteArray, i: Int, i2: Int, options: H3.SubtitleParseOptions, output: N2.Consumer) {
        val data = primary as ParsableByteArray
        // Reuses the type 6 buffer, called with the slice end i + i2 and the start i, so no copy
        // of the input is made.
        data.D(i + i2, bArr)
        data.F(i)
        val styles = ArrayList<P3.WebvttCssStyle>()
        try {
            // A header failure surfaces as IllegalArgumentException wrapping the ParserException.
            P3.WebvttParserUtil.d(data)
        } catch (e: ParserException) {
            throw IllegalArgumentException(e)
        }
        // Lines are consumed until an empty or missing one, which ends the header.
        while (!TextUtils.isEmpty(data.h(I7.g_2.c))) {
        }
        val cues = ArrayList<P3.WebvttCueInfo>()
        while (true) {
            // The first line of the next block decides the event: 0 for end of input, 1 for NOTE,
            // 2 for STYLE and 3 for anything else, which is treated as a cue.
            var event = -1
            var lineStart = 0
            while (event == -1) {
                lineStart = data.b
                val line = data.h(I7.g_2.c)
                event = if (line == null) {
                    0
                } else if ("STYLE" == line) {
                    2
                } else if (line.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }
            // Rewinds to the block's first line, so each handler below reads the block from its
            // start.
            data.F(lineStart)
            if (event == 0) {
                // End of input: all cues go out in one call and the method returns, using the
                // styles gathered before the first cue.
                s0_2.d(sg.a_2(cues), options, output)
                return
            }
            if (event == 1) {
                // A NOTE block is skipped up to and including its blank terminating line.
                while (!TextUtils.isEmpty(data.h(I7.g_2.c))) {
                }
                continue
            }
            if (event == 2) {
                // WebVTT does not allow style blocks after cues, so a STYLE block after the first
                // cue fails the whole parse.
                if (!cues.isEmpty()) {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
                // Consumes the STYLE line and scans to the blank line to find the block's byte
                // range. That range is then loaded into the parser's own buffer, so the CSS loop
                // cannot read past the block.
                data.h(I7.g_2.c)
                val cssParser = secondary as P3.a_2
                val sb = cssParser.b
                // The shared StringBuilder is cleared so that text left from an earlier block does
                // not carry into this one.
                sb.setLength(0)
                val blockStart = data.b
                while (!TextUtils.isEmpty(data.h(I7.g_2.c))) {
                }
                val bytes = data.a
                val blockEnd = data.b
                val block = cssParser.a
                block.D(blockEnd, bytes)
                block.F(blockStart)
                val blockStyles = ArrayList<P3.WebvttCssStyle>()
                // Each iteration parses one ::cue rule. The loop ends at the first rule whose
                // selector is invalid or whose opening brace is missing.
                while (true) {
                    P3.a_2.c(block)
                    var selector: String?
                    if (block.a() >= 5 && "::cue" == block.r(5, I7.g_2.c)) {
                        val mark = block.b
                        val opening = P3.a_2.b(block, sb)
                        if (opening != null) {
                            if ("{" == opening) {
                                // Rewinds so the brace check below reads the "{" again.
                                block.F(mark)
                                selector = ""
                            } else {
                                if ("(" == opening) {
                                    var index = block.b
                                    val limit = block.c
                                    var closed = false
                                    // Scans the raw bytes for the first ")", so that selector text
                                    // is not split into tokens. index ends one past the ")", which
                                    // is why one is subtracted before reading.
                                    while (index < limit && !closed) {
                                        closed = block.a[index].toInt().toChar() == ')'
                                        index++
                                    }
                                    selector = block.r(index - 1 - block.b, I7.g_2.c).trim { it <= ' ' }
                                } else {
                                    selector = null
                                }
                                if (")" != P3.a_2.b(block, sb)) {
                                    selector = null
                                }
                            }
                        } else {
                            selector = null
                        }
                    } else {
                        selector = null
                    }
                    if (selector == null || "{" != P3.a_2.b(block, sb)) {
                        break
                    }
                    // Every property starts unset, with -1 for the integer fields and false for
                    // the flags, so only properties named in the rule change the style.
                    val style = P3.WebvttCssStyle()
                    style.a = ""
                    style.b = ""
                    style.c = Collections.emptySet()
                    style.d = ""
                    style.e = null
                    style.g = false
                    style.i = false
                    style.j = -1
                    style.k = -1
                    style.l = -1
                    style.m = -1
                    style.o = -1
                    style.p = false
                    // An optional bracket part sets d from group 1 of P3.a_2.c, "#" separates
                    // element from id, and dots separate classes. For example, "v#a1.big.red"
                    // gives b "v", a "a1" and c {big, red}.
                    if ("" != selector) {
                        val indexOf = selector.indexOf('[')
                        if (indexOf != -1) {
                            val matcher = P3.a_2.c.matcher(selector.substring(indexOf))
                            if (matcher.matches()) {
                                style.d = matcher.group(1)!!
                            }
                            selector = selector.substring(0, indexOf)
                        }
                        val split = selector.split("\\.".toRegex()).toTypedArray()
                        val str = split[0]
                        val indexOf2 = str.indexOf('#')
                        if (indexOf2 != -1) {
                            style.b = str.substring(0, indexOf2)
                            style.a = str.substring(indexOf2 + 1)
                        } else {
                            style.b = str
                        }
                        if (split.size > 1) {
                            val size = split.size
                            N2.b_2.e(size <= split.size)
                            style.c = HashSet(Arrays.asList(*Arrays.copyOfRange(split, 1, size)))
                        }
                    }
                    // Reads declarations until "}" or end of data. A token other than "}" is
                    // pushed back so the declaration can be parsed from its start.
                    var finished = false
                    var token: String? = null
                    while (!finished) {
                        val mark = block.b
                        token = P3.a_2.b(block, sb)
                        finished = token == null || "}" == token
                        if (!finished) {
                            block.F(mark)
                            P3.a_2.c(block)
                            val property = P3.a_2.a(block, sb)
                            // Only a non-empty property name followed by ":" starts a value.
                            // Anything else skips straight to the next token check.
                            if ("" != property && ":" == P3.a_2.b(block, sb)) {
                                P3.a_2.c(block)
                                val valueBuilder = StringBuilder()
                                var valueEnded = false
                                // Joins value tokens until ";" or "}", and that terminator is
                                // rewound. Running out of data first leaves value null, and the
                                // declaration is dropped.
                                while (true) {
                                    val value: String?
                                    if (!valueEnded) {
                                        val valueMark = block.b
                                        val part = P3.a_2.b(block, sb)
                                        if (part != null) {
                                            if ("}" != part && ";" != part) {
                                                valueBuilder.append(part)
                                                continue
                                            }
                                            block.F(valueMark)
                                            valueEnded = true
                                            continue
                                        }
                                        value = null
                                    } else {
                                        value = valueBuilder.toString()
                                    }
                                    if (value != null && "" != value) {
                                        val endMark = block.b
                                        val terminator = P3.a_2.b(block, sb)
                                        // A terminator other than ";" or "}" drops the
                                        // declaration. A "}" is rewound so the outer loop sees it
                                        // and closes the rule.
                                        if (";" != terminator) {
                                            if ("}" != terminator) {
                                                break
                                            }
                                            block.F(endMark)
                                        }
                                        // Unknown properties are ignored. The g and i flags record
                                        // that a color was given, because any int is a valid color
                                        // value.
                                        if ("color" == property) {
                                            style.f = N2.ColorParser.a(value, true)
                                            style.g = true
                                        } else if ("background-color" == property) {
                                            style.h = N2.ColorParser.a(value, true)
                                            style.i = true
                                        } else if ("ruby-position" == property) {
                                            // ruby-position "over" maps to 1 and "under" to 2. Any
                                            // other value leaves -1.
                                            if ("over" == value) {
                                                style.o = 1
                                            } else if ("under" == value) {
                                                style.o = 2
                                            }
                                        } else if ("text-combine-upright" == property) {
                                            // True for "all" or any value starting with "digits",
                                            // such as "digits 2". Any other value stores false.
                                            style.p = "all" == value || value.startsWith("digits")
                                        } else if ("text-decoration" == property) {
                                            if ("underline" == value) {
                                                style.j = 1
                                            }
                                        } else if ("font-family" == property) {
                                            style.e = F4_2.c(value)
                                        } else if ("font-weight" == property) {
                                            if ("bold" == value) {
                                                style.k = 1
                                            }
                                        } else if ("font-style" == property) {
                                            if ("italic" == value) {
                                                style.l = 1
                                            }
                                        } else if ("font-size" == property) {
                                            // The value must match P3.a_2.d after F4_2.c. Group 2
                                            // picks the unit (px 1, em 2, % 3) and group 1 the
                                            // number. For example, a matching "80%" gives m 3 and
                                            // n 80.0.
                                            val matcher2 = P3.a_2.d.matcher(F4_2.c(value))
                                            if (!matcher2.matches()) {
                                                N2.b_2.A("WebvttCssParser", "Invalid font-size: '$value'.")
                                            } else {
                                                when (matcher2.group(2)!!) {
                                                    "%" -> style.m = 3
                                                    "em" -> style.m = 2
                                                    "px" -> style.m = 1
                                                    else -> throw IllegalStateException()
                                                }
                                                style.n = matcher2.group(1)!!.toFloat()
                                            }
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }
                    // Only a rule closed by "}" is kept. A rule cut off by the end of the block is
                    // dropped.
                    if ("}" == token) {
                        blockStyles.add(style)
                    }
                }
                // The block's styles become available to every cue parsed after this point.
                styles.addAll(blockStyles)
                continue
            }
            // A cue is a timing line, or an identifier line followed by a timing line, in which
            // case the trimmed identifier is passed along. If neither line matches, both lines are
            // consumed and no cue is added.
            if (event == 3) {
                val charset = I7.g_2.c
                val line = data.h(charset)
                var cue: P3.WebvttCueInfo?
                if (line == null) {
                    cue = null
                } else {
                    val pattern = P3.WebvttCueParser.a
                    val matcher = pattern.matcher(line)
                    if (matcher.matches()) {
                        cue = P3.WebvttCueParser.d(null, matcher, data, styles)
                    } else {
                        cue = null
                        val nextLine = data.h(charset)
                        if (nextLine != null) {
                            val matcher1 = pattern.matcher(nextLine)
                            if (matcher1.matches()) {
                                cue = P3.WebvttCueParser.d(line.trim { it <= ' ' }, matcher1, data, styles)
                            }
                        }
                    }
                }
                if (cue != null) {
                    cues.add(cue)
                }
            }
        }
    }

    /**
     * Tells Glide to cache the transformed resource, which encode writes as its bitmap, rather
     * than the source data.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * The key gets a "_percentage" suffix, so "video" removes "video_percentage".
     */
    fun clearPercentage(str: String) {
        removePref("${str}_percentage")
    }

    override fun e(adjuster: N2.TimestampAdjuster, output: p_2, trackIds: TrackIdGenerator) {
    }

    override fun onFailure(error: Throwable) {
    }

    /**
     * Removes this entry from camera.M, then considers closing the device only when the state
     * ordinal is 1 or 4, or is 5, or is 6 with camera.I nonzero. For example, ordinal 6 with I 0
     * returns right after the removal.
     */
    override fun onSuccess(result: Void?) {
        val camera = secondary as r_2
        camera.M.remove(primary as I_2)
        val ordinal = camera.e.ordinal
        if (ordinal != 1 && ordinal != 4) {
            if (ordinal != 5 && (ordinal != 6 || camera.I == 0)) {
                return
            }
            // Ordinals 5 and 6 log the reopen message first; ordinals 1 and 4 go straight to the
            // close check.
            camera.u("Camera reopen required. Checking if the current camera can be closed safely.", null)
        }
        // The device stays open while other entries remain in M. H is set to null after closing so
        // that later callbacks do not close it again.
        if (camera.M.isEmpty()) {
            if (camera.H != null) {
                camera.u("closing camera", null)
                camera.H.close()
                camera.H = null
            }
        }
    }

    /**
     * Wraps the drawable's bitmap in a BitmapResource backed by the pool in primary and delegates
     * to the BitmapEncoder in secondary, so a drawable is stored as its bitmap.
     */
    override fun encode(resource: Resource<BitmapDrawable>, file: File, options: Options): Boolean {
        val bitmapResource = BitmapResource(resource.get().bitmap, primary as BitmapPool)
        return (secondary as BitmapEncoder).encode(bitmapResource, file, options)
    }

    fun getBooleanPref(str: String, str2: Boolean): Boolean {
        // Returns the supplied default when no preferences are available.
        val preferences = primary as SharedPreferences? ?: return str2
        return preferences.getBoolean(str, str2)
    }

    /**
     * Both types cancel the dialog in primary. Only the fragment type also shows the error dialog,
     * and it does so without a callback.
     */
    override fun onFailure(call: Call<Any?>, error: Throwable) {
        when (type) {
            14 -> {
                (primary as Dialog).cancel()
            }

            else -> {
                (primary as Dialog).cancel()
                val fragment = secondary as LoyaltyCardFragment3
                DialogHelper.showConfirmDialog(
                    fragment.getString(2132017778),
                    fragment.getString(2132017251),
                    fragment.activity,
                    null
                )
            }
        }
    }

    override fun onResponse(call: Call<Any?>, response: N_2<Any?>) {
        when (type) {
            14 -> {
                // The subscription is stored in SessionStore and on the activity before navigating.
                // The dialog closes whether or not the call succeeded.
                if (response.isSuccessful) {
                    val body = response.body() as BaseResponse2<*>
                    SessionStore.saveSubscription(body.data as SubscriptionData)
                    val data = body.data as SubscriptionData
                    val activity = secondary as NavigationBaseActivity
                    activity.subscriptionData = data
                    activity.openScreen(Screen.CAR_WASH)
                }
                (primary as Dialog).cancel()
            }

            else -> {
                (primary as Dialog).cancel()
                val successful = response.isSuccessful
                val fragment = secondary as LoyaltyCardFragment3
                // Only a successful call whose body reports responseCode 204 shows the confirm
                // dialog, with a MultiplexHandler of type 11 around this as its callback. Any
                // other outcome shows the same error dialog as onFailure.
                if (successful && (response.body() as BaseResponse).responseCode == 204) {
                    val title = fragment.getString(2132017777)
                    val message = fragment.getString(2132017242)
                    val context = fragment.activity
                    val callback = MultiplexHandler(11, this)
                    DialogHelper.showConfirmDialog(title, message, context, callback)
                } else {
                    DialogHelper.showConfirmDialog(
                        fragment.getString(2132017778),
                        fragment.getString(2132017251),
                        fragment.activity,
                        null
                    )
                }
            }
        }
    }

    /**
     * Applies each command to the buffer in secondary in list order. It then builds a new x_2 from
     * the buffer's text, selection and composition, stores it in primary and returns it.
     */
    fun applyEditCommands(list: List<*>): x_2 {
        var committedSelection: r1.I_2? = null
        var command: x1.i_2? = null
        // command tracks the last command tried, so the error text can mark the one that threw.
        // Commands applied before it stay applied to the buffer.
        try {
            val size = list.size
            for (index in 0 until size) {
                command = list[index] as x1.i_2
                command.a(secondary as E3.EditingBuffer)
            }
        } catch (e: Exception) {
            val sb = StringBuilder()
            val length = ((secondary as E3.EditingBuffer).f as E3.EditedText).e()
            val composition = (secondary as E3.EditingBuffer).f().toString()
            val buffer = secondary as E3.EditingBuffer
            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition + ", selection=" + r1.I_2.g(TextRangePacking.a(buffer.b, buffer.c)) + "):")
            sb.append('\n')
            // The failing command is marked with " > ", the others are indented to match.
            list.joinTo(sb, separator = "\n", transform = { (if (it === command) " > " else "   ") + it.toString() })
            throw RuntimeException(sb.toString(), e)
        }
        val buffer = secondary as E3.EditingBuffer
        val text = r1.g_2(6, (buffer.f as E3.EditedText).toString(), null)
        val current = secondary as E3.EditingBuffer
        // The buffer's b and c are packed into one value by TextRangePacking.a, which is the
        // selection form that x_2 and r1.I_2 take.
        val selection = TextRangePacking.a(current.b, current.c)
        val selectionRange = r1.I_2(selection)
        // The fresh selection is used as it is only when r1.I_2.f is false for the previous
        // value's b. Otherwise the selection is repacked from r1.I_2.d and e of the same packed
        // value.
        if (!r1.I_2.f((primary as x_2).b)) {
            committedSelection = selectionRange
        }
        val newSelection = if (committedSelection != null) {
            committedSelection.a
        } else {
            TextRangePacking.a(r1.I_2.d(selection), r1.I_2.e(selection))
        }
        val composition = (secondary as E3.EditingBuffer).f()
        val value = x_2(text, newSelection, composition)
        // primary holds the latest value, so the next batch compares against the result of this
        // one.
        primary = value
        return value
    }

    /**
     * Only type 2 forwards q to its callback in primary. Every other type ignores it.
     */
    override fun q() {
        when (type) {
            2 -> {
                (primary as sg.a_2).q()
            }

            else -> {}
        }
    }

    /**
     * Hands a UserAttributeWriter built from both slots to the user-actions executor, but only
     * when i_2.h() is non-null. The debug line is logged in both cases.
     */
    override fun run() {
        if (i_2.h() != null) {
            Pg.c_2.g("user-actions-executor").execute(N7.UserAttributeWriter(primary as String?, 5, secondary as String?))
        }
        ErrorLogger.debug("IBG-Core", "setUserAttribute")
    }

    /**
     * Wraps the downstream collector in a MappingCollector using the mapper in secondary, so every
     * value from the upstream in primary passes through that mapper.
     */
    override suspend fun s(collector: Pj.FlowCollector<Any?>): Any? {
        val wrapped = gi.MappingCollector(collector, secondary as gi.ValueMapper, 2)
        // The upstream collection suspends this call until it ends.
        (primary as Pb.c_2).s(wrapped)
        return kotlin.Unit
    }

    /**
     * Only type 2 forwards the IOException to its callback in primary. Every other type ignores
     * it.
     */
    override fun t(e: IOException) {
        when (type) {
            2 -> {
                (primary as sg.a_2).t(e)
            }

            else -> {}
        }
    }

    fun removePref(str: String?) {
        // Returns without doing anything when no editor exists. apply writes in the background, so
        // the removal is not yet on disk when this returns.
        val editor = secondary as SharedPreferences.Editor? ?: return
        editor.remove(str)
        editor.apply()
    }

    /**
     * Camera compat path for the plain createCaptureSession call. It rejects reprocessing and
     * high-speed sessions and passes only the output surfaces.
     */
    @Throws(CameraAccessExceptionCompat::class)
    fun createCaptureSession(config: SessionConfigurationCompat) {
        val cameraDevice = primary as CameraDevice
        // Runs first, so a missing output list or executor fails before the session-type checks
        // below.
        validateOutputConfigs(cameraDevice, config)
        val sessionConfig = config.a
        if (sessionConfig.e() != null) {
            throw IllegalArgumentException("Reprocessing sessions not supported until API 23")
        }
        if (sessionConfig.b() == 1) {
            throw IllegalArgumentException("High speed capture sessions not supported until API 23")
        }
        // The platform state callback is wrapped together with the session's executor, so
        // callbacks arrive through that executor.
        val stateCallback = w.StateCallbackExecutorWrapper(sessionConfig.f(), sessionConfig.c())
        val surfaces = getSurfaces(sessionConfig.d())
        // The Handler comes from the MultiplexHandler given at construction and may be null.
        val handler = (secondary as MultiplexHandler).target as Handler?
        try {
            cameraDevice.createCaptureSession(surfaces, stateCallback, handler)
        } catch (e: CameraAccessException) {
            // CameraAccessException is rethrown as CameraAccessExceptionCompat.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e)
        }
    }

    // Returns 0 for a low, 1 for an average and 2 for a high performance device.
    fun getPerformanceClass(): Int {
        val availableProcessors = Runtime.getRuntime().availableProcessors()
        var ramBytes: Long? = null
        var memoryClass: Int? = null
        var maxFreq: Int? = null
        try {
            val sdk = Build.VERSION.SDK_INT
            var totalMemory = DeviceMemory.q(primary as Context?)
            // The value from DeviceMemory.q is multiplied by 1048576, so 3072 becomes 3221225472,
            // which passes the 2 GiB check. A result of -1 stays unscaled and rates the device as
            // low.
            if (totalMemory > -1L) {
                totalMemory *= 1048576L
            }
            ramBytes = totalMemory
            // Low: API level below 22, at most 2 cores, or at most 2 GiB of RAM. memoryClass and
            // frequency are never read in this case and are logged as null.
            if (sdk < 22 || availableProcessors <= 2 || totalMemory <= 2147483648L) {
                logDeviceClass("LOW", availableProcessors, ramBytes, null, null)
                return 0
            }
            val memClass = (secondary as ActivityManager).memoryClass
            memoryClass = memClass
            val cpuMaxFreqSum = sumCpuMaxFrequencies()
            maxFreq = cpuMaxFreqSum
            // Average: API level below 24, memoryClass at most 160, fewer than 8 cores, or a
            // frequency sum of at most 2055 MHz. For example, 8 cores at 2000 MHz sum to 16000 and
            // pass the frequency test.
            if (sdk < 24 || memClass <= 160 || availableProcessors < 8 || cpuMaxFreqSum <= 2055) {
                logDeviceClass("AVERAGE", availableProcessors, ramBytes, memoryClass, maxFreq)
                return 1
            }
        } catch (th: OutOfMemoryError) {
            ErrorLogger.error(
                "IBG-Core",
                "OOM error while measuring device performance class",
                th
            )
        } catch (th: Exception) {
            ErrorLogger.error(
                "IBG-Core",
                "Error while measuring device performance class",
                th
            )
        }
        logDeviceClass("HIGH", availableProcessors, ramBytes, memoryClass, maxFreq)
        return 2
    }

    /**
     * Copies the requested slice into a new array of length i2 before handing it to w_2.d with
     * this instance.
     */
    override fun z(bArr: ByteArray, i: Int, i2: Int): H3.ParsedCues {
        return w_2.d(this, bArr.copyOfRange(i, i + i2), i2)
    }

    companion object {
        @JvmField
        var instance: PrefsHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): PrefsHolder? {
            // The instance is created only once i_2.v() returns a context. Until then every call
            // returns null and tries again. The lock stops two threads from both creating an
            // instance.
            val context = i_2.v()
            if (instance == null && context != null) {
                instance = PrefsHolder(0)
            }
            return instance
        }

        @JvmStatic
        fun getSurfaces(list: List<*>): ArrayList<Surface> {
            val surfaces = ArrayList<Surface>(list.size)
            for (output in list) {
                surfaces.add((output as x.i_2).a.e() as Surface)
            }
            return surfaces
        }

        @JvmStatic
        fun logDeviceClass(
            deviceClass: String,
            cpuCount: Int?,
            ramBytes: Long?,
            memoryClass: Int?,
            maxFreq: Int?
        ) {
            // RAM in bytes divided by 1073741824 gives GiB, so 3221225472 bytes prints as 3.0. The
            // format uses the default locale, so the decimal separator can vary.
            val ramGb = if (ramBytes != null) ramBytes.toDouble() / 1073741824 else null
            ErrorLogger.verbose(
                "IBG-Core",
                "OS-Version: " + Build.VERSION.SDK_INT + ", RAM: " + String.format(
                    "%.1f",
                    *arrayOf<Any?>(ramGb)
                ) + "GB, CPU-Count: " + cpuCount + ", MaxFreq: " + maxFreq + ", MemoryClass: " + memoryClass + ", DeviceClass: " + deviceClass
            )
        }

        /**
         * Matches the uppercased manufacturer-plus-device string against a set of its hash codes,
         * using Locale.ROOT so the result does not depend on the user's locale. Every element must
         * be a Number. A null Build.DEVICE uses -1 as the hash.
         */
        @JvmStatic
        fun isDeviceInList(devices: Set<*>): Boolean {
            val deviceId = Build.DEVICE
            val hashCode: Int
            if (deviceId != null) {
                val manufacturer = Build.MANUFACTURER
                hashCode = (manufacturer + deviceId).uppercase(Locale.ROOT).hashCode()
            } else {
                hashCode = -1
            }
            for (number in devices) {
                if ((number as Number).toInt() == hashCode) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun validateOutputConfigs(
            device: CameraDevice,
            config: SessionConfigurationCompat
        ) {
            val sessionConfig = config.a
            val outputs = sessionConfig.d()
            if (outputs == null) {
                throw IllegalArgumentException("Invalid output configurations")
            }
            if (sessionConfig.f() == null) {
                throw IllegalArgumentException("Invalid executor")
            }
            val id = device.id
            // Physical camera ids are not applied on this path, so they are only logged and the
            // output is still used.
            for (output in outputs) {
                val physicalCameraId = (output as x.i_2).a.d()
                if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                    androidx.camera.core.Logger.w(
                        "CameraDeviceCompat",
                        "Camera " + id + ": Camera doesn't support physicalCameraId " + physicalCameraId + ". Ignoring."
                    )
                }
            }
        }

        /**
         * Reads each core's cpuinfo_max_freq in kHz and adds it in MHz, so 2400000 contributes
         * 2400. A core whose file cannot be read adds 0 and only logs, so the sum can come out
         * lower than the real total.
         */
        @JvmStatic
        fun sumCpuMaxFrequencies(): Int {
            val availableProcessors = Runtime.getRuntime().availableProcessors()
            var cpuMaxFreqSum = 0
            for (i in 0 until availableProcessors) {
                try {
                    val str = String.format(
                        Locale.ENGLISH,
                        "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq",
                        *arrayOf<Any>(Integer.valueOf(i))
                    )
                    val randomAccessFile = RandomAccessFile(str, "r")
                    val readLine = randomAccessFile.readLine()
                    if (readLine != null) cpuMaxFreqSum += readLine.toInt() / 1000
                    randomAccessFile.close()
                } catch (th: Throwable) {
                    ErrorLogger.verbose(
                        "IBG-Core",
                        "Error while getting CPU frequency: $th"
                    )
                }
            }
            return cpuMaxFreqSum
        }
    }
}
