/*
 * Pairs one target object with one boolean flag and gives them many roles, depending on which
 * constructor built the holder. Each constructor stores a different kind of target, and each
 * method casts the target to the kind it expects, so a method must only be called on a holder
 * whose target matches it. Otherwise the cast throws ClassCastException. The flag changes meaning
 * from role to role: a re-entrancy guard, a first-item marker, a seal on further writes, an
 * encoding switch, a default text direction, or a switch for tracking capture requests. Apart from
 * runOrPost, no method synchronizes its reads and writes of the flag.
 */
package app.camera3

import actionbar.ToolbarController
import android.content.ContentValues
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Range
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.camera.core.impl.Config
import app.async.FutureUtils
import app.async.ListFuture
import app.async.ValueFuture
import app.concurrent.CallbackFuture
import app.tasks.SequentialExecutor
import app.tasks3.FunctionAdapter
import app.util.ViewBinder
import app.wrapper.FeatureManager
import app.wrapper.FeatureState
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat as CharacteristicsCompat
import cameraconfig.CaptureOptionsBuilder
import androidx.camera.camera2.internal.Camera2CameraControlImpl as CaptureControl
import camerainternal.CombinedCaptureCallback
import camerainternal.RequestListener
import camerainternal.ZoomImpl
import androidx.core.util.Preconditions as Assertions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.crypto.TextCodec as ValueEncoder
import indexing.IndexSource
import indexing.IndexVisitor
import androidx.core.view.WindowInsetsCompat
import locking.GuardedState
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuPresenterCallback
import monitor.RequestCompletionListener
import nestedscroll.NestedScrollHandler
import recycling.Recyclable
import scroll.IconLoadCallback
import textdirection.DirectionAlgorithm
import androidx.core.text.TextDirectionHeuristicsCompat as TextDirectionHeuristics
import transforms.ResultMapper
import units.Velocity
import com.google.android.material.internal.ViewUtils.RelativePadding as InitialPadding
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener as InsetsListener
import com.google.android.material.internal.ViewUtils as LayoutUtils
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects

/**
 * The flag is public and mutable. The methods below both read it and flip it temporarily, so
 * outside writes change how they behave.
 */
class StateHolder(
    @JvmField val target: Any?,
    @JvmField var enabled: Boolean,
) : InsetsListener, IndexVisitor, NestedScrollHandler, MenuPresenterCallback, ZoomImpl {
    /**
     * Starts with the flag set, so visit treats its first index as the first item and writes no
     * separator before it.
     */
    constructor(target: Any?) : this(target, true)

    /**
     * The byte only picks this overload. Its value is ignored and the flag starts cleared.
     */
    constructor(target: Any?, marker: Byte) : this(target, false)

    /**
     * Stores a copy of the array, so later writes by the caller do not reach the holder.
     */
    constructor(target: ByteArray, enabled: Boolean) : this(target.copyOf() as Any?, enabled)

    /**
     * Kind 8 yields a string map for the put methods, kind 9 a main-thread Handler for runOrPost,
     * and any other kind a SparseBooleanArray for setFlag. The flag starts set only for kind 8
     * while the feature state is ENABLED.
     */
    constructor(kind: Int) : this(
        when (kind) {
            // The FeatureManager instance is fetched only for the call itself; its result is
            // discarded.
            8 -> HashMap<String?, String?>().also { FeatureManager.getInstance() }
            9 -> Handler(Looper.getMainLooper(), com.instabug.featuresrequest.ui.custom.RecycleHandlerCallback(1))
            else -> SparseBooleanArray()
        },
        kind == 8 && FeatureManager.getState() == FeatureState.ENABLED
    )

    /**
     * The target is the zoom-ratio range read by getMinZoom and getMaxZoom. The flag is derived
     * afterwards in the body.
     */
    constructor(characteristics: CharacteristicsCompat) : this(
        characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<*>,
        false
    ) {
        // Below API 34 the override key does not exist, so the flag stays cleared. On newer
        // devices it is set only if the listed overrides contain the value 1, which
        // addRequestOption then requests.
        enabled = if (Build.VERSION.SDK_INT >= 34) {
            val impl = characteristics
            val overrides = impl.toCameraCharacteristics()
                .get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES)
            overrides?.any { it == 1 } ?: false
        } else false
    }

    /**
     * The list is synchronized per call, so wrapCaptureCallback can add futures while cancelAll or
     * combineFutures read them from other threads.
     */
    constructor(enabled: Boolean) : this(
        Collections.synchronizedList(ArrayList<Any>()),
        enabled
    )

    /**
     * The target lock is the one setEnabled waits on when the flag is cleared.
     */
    constructor(control: CaptureControl, executor: SequentialExecutor) : this(GuardedState(20), false)

    /**
     * The algorithm only decides, by being null or not, whether isRtl scans the text. The flag
     * becomes the direction returned when no strong character is found.
     */
    constructor(algorithm: DirectionAlgorithm?, defaultIsRtl: Boolean) : this(algorithm, 0.toByte()) {
        enabled = defaultIsRtl
    }

    override fun resetZoom() {
        // no-op
    }

    /**
     * Forwards the submenu to the window callback and returns true to claim the event.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        (target as ToolbarController).windowCallback.onMenuOpened(108, menu)
        return true
    }

    /**
     * The flag guards against re-entry. A nested close, fired while popups are dismissed or the
     * panel-closed callback runs, returns at once instead of repeating the work.
     */
    override fun onCloseMenu(menu: MenuModel, animate: Boolean) {
        if (enabled) {
            return
        }
        enabled = true
        val actionBar = target as ToolbarController
        // The toolbar's menu view hides its overflow menu and action-button popup.
        actionBar.decorToolbar.dismissPopupMenus()
        actionBar.windowCallback.onPanelClosed(108, menu)
        // Cleared again only after both steps, so the next separate close goes through.
        enabled = false
    }

    override fun onCaptureResult(result: TotalCaptureResult) {
        // no-op
    }

    /**
     * Builds a comma-separated list of indices in the StringBuilder target. With the flag set at
     * the start, visits of 3, 5 and 7 give "3, 5, 7". If the flag starts cleared, the text begins
     * with ", ".
     */
    override fun visit(source: IndexSource, index: Int) {
        val first = enabled
        val builder = target as StringBuilder
        if (first) {
            enabled = false
        } else {
            builder.append(", ")
        }
        builder.append(index)
    }

    /**
     * Both branches pin the zoom ratio to 1 as a REQUIRED option. The settings override is added
     * only when the flag is set and the device runs API 34 or newer.
     */
    override fun addRequestOption(builder: CaptureOptionsBuilder) {
        if (enabled) {
            builder.setCaptureRequestOption(CaptureRequest.CONTROL_ZOOM_RATIO, 1f, Config.OptionPriority.REQUIRED)
            if (Build.VERSION.SDK_INT >= 34) {
                builder.setCaptureRequestOption(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1, Config.OptionPriority.REQUIRED)
            }
        } else {
            builder.setCaptureRequestOption(CaptureRequest.CONTROL_ZOOM_RATIO, 1f, Config.OptionPriority.REQUIRED)
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: InitialPadding,
    ): WindowInsetsCompat {
        val impl = insets
        // 7: system bars, 32: mandatory system gestures
        val systemBarInsets = impl.getInsets(7)
        val gestureInsets = impl.getInsets(32)
        // The target is the bottom sheet behavior whose inset fields and flags steer every step
        // below.
        val behavior = target as BottomSheetBehavior<*>
        behavior.insetTop = systemBarInsets.top
        val isRtl = LayoutUtils.isLayoutRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        if (behavior.paddingBottomSystemWindowInsets) {
            // The bottom inset comes from getSystemWindowInsetBottom rather than from
            // systemBarInsets.bottom, and it is added to the initial bottom padding.
            behavior.insetBottom = insets.getSystemWindowInsetBottom()
            paddingBottom = behavior.insetBottom + initialPadding.bottom
        }
        if (behavior.paddingLeftSystemWindowInsets) {
            // In RTL layouts the left edge is the end side. For example, start 16, end 8, RTL and
            // a left inset of 24 give a left padding of 8 + 24 = 32.
            paddingLeft = (if (isRtl) initialPadding.end else initialPadding.start) + systemBarInsets.left
        }
        if (behavior.paddingRightSystemWindowInsets) {
            paddingRight = (if (isRtl) initialPadding.start else initialPadding.end) + systemBarInsets.right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var changed = false
        // A margin is written only when the flag asks for it and the value differs, so unchanged
        // insets cause no new layout params.
        if (behavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != systemBarInsets.left) {
            layoutParams.leftMargin = systemBarInsets.left
            changed = true
        }
        if (behavior.marginRightSystemWindowInsets && layoutParams.rightMargin != systemBarInsets.right) {
            layoutParams.rightMargin = systemBarInsets.right
            changed = true
        }
        if (behavior.marginTopSystemWindowInsets && layoutParams.topMargin != systemBarInsets.top) {
            layoutParams.topMargin = systemBarInsets.top
            changed = true
        }
        if (changed) {
            // The layout params are assigned back only after a change, so the view sees the new
            // margins.
            view.layoutParams = layoutParams
        }
        // Top padding is kept as the view has it. Only left, right and bottom padding follow the
        // insets.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val handleGestureInsets = enabled
        if (handleGestureInsets) {
            behavior.gestureInsetBottom = gestureInsets.bottom
        }
        // Q is called only when the bottom padding or the gesture inset may have been updated by
        // this method.
        if (behavior.paddingBottomSystemWindowInsets || handleGestureInsets) {
            behavior.Q()
        }
        return insets
    }

    /**
     * Adds a flag to the SparseBooleanArray target. Once beginSnapshot has set the flag, any
     * further call fails the state check with IllegalStateException.
     */
    fun setFlag(flag: Int) {
        Assertions.checkState(!enabled)
        (target as SparseBooleanArray).append(flag, true)
    }

    fun cancelAll() {
        // Loops over a copy, so changes made to the target list while futures are cancelled do not
        // change which futures this loop visits.
        val pending = LinkedList<CallbackFuture>(target as List<CallbackFuture>)
        while (pending.isEmpty().not()) {
            val future = pending.poll()
            Objects.requireNonNull(future).cancel(true)
        }
    }

    override fun onPreScroll(value: Long, index: Int): Long {
        return 0
    }

    /**
     * Runs only when the flag is set and no scroll is in progress. The available offset is
     * converted to a float and reversed if needed, dispatched as a raw delta, and the consumed
     * amount is reversed and converted back. In every other case nothing is consumed and the
     * result is 0.
     */
    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        var result = 0L
        if (enabled) {
            val scroll = target as IconLoadCallback
            if (!scroll.state.isScrollInProgress()) {
                result = scroll.toOffset(
                    scroll.reverseIfNeeded(
                        scroll.state.dispatchRawDelta(scroll.reverseIfNeeded(scroll.toFloat(available)))
                    )
                )
            }
        }
        return result
    }

    /**
     * With the flag cleared no velocity is consumed. Otherwise the result is the passed velocity
     * minus what performFling returns for it.
     */
    override suspend fun onPostFling(timestamp: Velocity, consumedBytes: Velocity): Velocity {
        return if (!enabled) {
            Velocity(0)
        } else {
            consumedBytes - (target as IconLoadCallback).performFling(consumedBytes)
        }
    }

    override suspend fun onPreFling(timestamp: Velocity): Velocity {
        return Velocity(0)
    }

    /**
     * When the flag is set and raw is false, the decimal text is stored encoded. Otherwise it is
     * stored as plain text.
     */
    fun putInt(key: String?, value: Int?, raw: Boolean) {
        val values = target as HashMap<String?, String?>

        if (!raw && enabled) {
            values.put(key, ValueEncoder.encode(2, value.toString()))
        } else {
            values.put(key, value.toString())
        }
    }

    fun putLong(key: String?, value: Long?, raw: Boolean) {
        val values = target as HashMap<String?, String?>

        if (!raw && enabled) {
            values.put(key, ValueEncoder.encode(2, value.toString()))
        } else {
            values.put(key, value.toString())
        }
    }

    /**
     * Synchronized, so the flag cannot change between the check and the recycle for callers that
     * also lock this holder.
     */
    @Synchronized
    fun runOrPost(action: Recyclable?, forcePost: Boolean) {
        val flag = enabled

        // If a recycle is already running (flag set) or forcePost is set, the action is handed to
        // the Handler target as message 1 instead of being recycled here.
        if (flag || forcePost) {
            (target as Handler).obtainMessage(1, action).sendToTarget()
        } else {
            // A nested call from inside recycle() on this thread re-enters the monitor, sees the
            // flag set and posts instead of recursing. A null action reaches recycle here and
            // throws.
            enabled = true
            action!!.recycle()
            enabled = false
        }
    }

    /**
     * A null value is stored as a real null in the raw branch, and toContentValues then skips it.
     */
    fun putString(key: String?, value: String?, raw: Boolean) {
        val values = target as HashMap<String?, String?>

        if (!raw && enabled) {
            values.put(key, ValueEncoder.encode(2, value))
        } else {
            values.put(key, value?.toString())
        }
    }

    fun getEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        // Returns early when the value is unchanged, so a repeated clear does not wait on the
        // lock. Setting the flag never blocks.
        if (enabled == this.enabled) return
        this.enabled = enabled
        if (!enabled) {
            // waits until the current holder of the lock releases it
            synchronized((target as GuardedState).lock) {}
        }
    }

    /**
     * Seals the SparseBooleanArray target: from here on setFlag fails, and a second call to this
     * method fails the same state check.
     */
    fun beginSnapshot(): FlagSet {
        Assertions.checkState(enabled.not())
        enabled = true
        return FlagSet(target as SparseBooleanArray)
    }

    /**
     * Reads the range stored by the characteristics constructor. Any other target makes the cast
     * fail.
     */
    override fun getMinZoom(): Float {
        return (target as Range<Float>).lower
    }

    override fun getMaxZoom(): Float {
        return (target as Range<Float>).upper
    }

    /**
     * Only entries with non-null values are copied, so keys stored with a null value are absent
     * from the result.
     */
    fun toContentValues(): ContentValues {
        val cv = ContentValues()
        for (entry in target as HashMap<String?, String?>) {
            if (entry.value != null) {
                cv.put(entry.key, entry.value.toString())
            }
        }
        return cv
    }

    /**
     * With the flag cleared the caller's callback is returned unchanged and nothing is tracked.
     */
    fun wrapCaptureCallback(
        original: CameraCaptureSession.CaptureCallback,
    ): CameraCaptureSession.CaptureCallback {
        return if (!enabled) {
            original
        } else {
            val listener = RequestListener(3)
            val requests = target as MutableList<CallbackFuture>
            val requestFuture = listener.requestFuture
            // Each tracked request future joins the target list, where cancelAll and
            // combineFutures later find it.
            requests.add(requestFuture)
            Log.d("RequestMonitor", "RequestListener $listener monitoring $this")
            // The completion listener runs on the direct executor, that is, on whichever thread
            // completes the future.
            requestFuture.addListener(
                RequestCompletionListener(this, listener, requestFuture, 0),
                ViewBinder.directExecutor()
            )
            // The monitoring listener is placed before the original callback in the combined
            // callback.
            val list = Arrays.asList<CameraCaptureSession.CaptureCallback>(listener, original)
            CombinedCaptureCallback(list)
        }
    }

    /**
     * Throws IllegalArgumentException for null text or for argc outside 0 to chars.length. A null
     * target skips the scan and returns the flag.
     */
    fun isRtl(chars: CharSequence?, argc: Int): Boolean {
        if (chars == null || argc < 0 || chars.length - argc < 0) {
            throw IllegalArgumentException()
        }
        if (target == null) {
            return getEnabled()
        }

        var audit = 2
        var i = 0
        // Stops at the first character with a strong direction: 0 means RTL, 1 means LTR, 2 means
        // none found yet. For "abc" with argc 3 the first character gives 1, so the result is
        // false. For "123" the value stays 2 and the flag decides.
        while (i < argc && audit == 2) {
            val directionality = Character.getDirectionality(chars[i])
            val ltrHeuristic = TextDirectionHeuristics.LTR
            audit = when (directionality) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            i++
        }
        if (audit == 0) {
            return true
        }
        if (audit == 1) {
            return false
        }
        return getEnabled()
    }

    /**
     * With no tracked requests, the result is the shared ValueFuture.NULL_VALUE instead of a new
     * combined future.
     */
    fun combineFutures(): CallbackFuture {
        val requests = target as List<CallbackFuture>

        if (requests.isEmpty()) {
            return ValueFuture.NULL_VALUE
        }
        // Copies the list first, so requests added after this call are not part of the combined
        // future.
        val snapshot = ArrayList<CallbackFuture>(requests)
        val listFuture = ListFuture(ArrayList(snapshot), false, ViewBinder.directExecutor())
        val function = ResultMapper()
        val executor = ViewBinder.directExecutor()
        // The ResultMapper runs on the direct executor once all listed futures finish. The
        // transformed future is then wrapped by nonCancellationPropagating before it is returned.
        return FutureUtils.nonCancellationPropagating(
            FutureUtils.transformFuture(listFuture, FunctionAdapter(6, function), executor)
        )
    }
}
