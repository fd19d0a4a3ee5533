/*
 * Packs many unrelated one-argument callbacks into one function class: the integer tag given at
 * construction picks the branch that invoke runs, and args holds the object that branch works on.
 * Each call casts its value and args to the types its branch expects, so a tag paired with the
 * wrong kind of object fails with a ClassCastException at call time. Branches cover scroll and
 * drag arithmetic, hang persistence, coroutine and recomposer shutdown, self-safe toString
 * helpers, frame and draw forwarding, and analytics counters. The only shared state is what args
 * and a few static holders carry; calls on separate instances do not affect one another.
 */
package app.lambda2

import session.monitoring.AnalyticsBuilder
import session.monitoring.AnalyticsFlags
import android.os.CancellationSignal
import app.anr.DragState
import anr.ErrorWrapper2
import anr.MutableSideHolder
import app.anr2.MigrationInfo
import base.Pair2
import app.cache.InstanceCache
import channels.EventSink
import closers.ResourceCloser
import com.instabug.library.core.plugin.f_2
import app.common.ListenerRegistry
import app.concurrent2.IoExecutor
import app.db.manager.DatabaseProvider
import app.dispatch3.DispatchTask
import drawing.ScopeEvent
import events.AnalyticsEvent
import flows.FlowCollector
import flows.FlowFailure
import geometry.TimeStamp
import graphics.ColorValue
import graphics.MatrixHolder
import hangs.HangReport
import input.GestureDetector2
import input.NodeLookup
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import layout.LayoutNode
import layouting.LayoutRequest
import layouting.LayoutResolver
import app.log2.CallbackResult
import app.log2.LogEntry
import logging.Logger2
import app.logging.InstabugLog
import nodes.ErrorWrapper
import org.json.JSONObject
import paint.PaintConfig
import params.DispatchParams
import render.DrawListener
import app.replay.SessionReplayConfigImpl
import replayevents.ReplayEvent
import app.runner.ActivityTask
import runtime.AnimatableFloat
import runtime.ChoreographerHolder
import runtime.FrameClock
import runtime.RecomposerCore
import runtime.RecomposerState
import scrolling.LazyListItemInfo
import scrolling.LazyListLayoutInfo
import scrolling.LazyListScrollController
import scrolling.ScrollState
import selection.DensityProvider
import selection.PlacementMode
import selection.SelectionHandle
import selection.SizeSpec
import semantics.DrawConfig
import semantics.DrawHelper
import semantics.DrawScope
import app.services2.ComponentRegistry
import sessions.SessionRecord
import app.sessions3.OrderedExecutor
import app.sessions3.SessionReplayController
import signals.SignalSink
import store.HangStore
import app.crash.CrashSyncTask
import timing.ThreadTimeCalculator
import util.ScrollUtils
import values.FloatSupplier
import views.DisposableEntry
import views.ViewEvent
import app.wrapper.AppContextProvider
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Single-argument lambda whose behaviour is selected by [tag]; [args] is the captured value.
 */
class BranchingSuspendLambda(
    val tag: Int,
    val args: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the tag 6 variant, which turns a pixel scroll amount into a target item index on the
     * controller's state; only the controller is captured.
     */
    constructor(scrollController: LazyListScrollController, params: DispatchParams) : this(
        6,
        scrollController,
    )

    /**
     * Most branches return Unit. Tags 5 and 9 return the float actually consumed, tags 12 and 13
     * return strings, 16 returns true, 19 a TimeStamp and 22 the resolved value. Any tag not
     * listed, including 28 and above, falls into the log-type counter branch.
     */
    override fun invoke(value: Any?): Any? = when (tag) {
        0 -> {
            // The process-wide flag lets only the first caller that flips it from false to true
            // offer to the sink, so later calls do nothing while the flag stays set.
            if (IconLoadCallback.started.compareAndSet(false, true)) {
                (args as EventSink).offer(Unit)
            }
            Unit
        }
        1 -> {
            val event = value as ScopeEvent
            // The surface and paint config both come from the same draw context. If the painter
            // owner has no listener, the branch does nothing.
            val descendant = event.drawContext().surface()
            (args as PainterOwner).listener
                ?.onDraw(
                    descendant,
                    (event.drawContext().paintConfig as PaintConfig),
                )
            Unit
        }
        2 -> {
            val prev = value as DisposableEntry
            // Clearing registry after unregistering stops a repeat call on the same entry from
            // unregistering twice.
            prev.registry?.let { listenerRegistry ->
                prev.unregister(listenerRegistry)
                prev.registry = null
            }
            val observer = args as ObserverRecord
            val observers = observer.entries
            var size = observers.size
            var foundIndex = -1
            if (size > 0) {
                var i = 0
                do {
                    // References whose target has been collected yield null and never match. Only
                    // the first equal entry is removed.
                    val ref: Any? = (observers.content[i] as WeakReference<*>?)?.get()
                    if (ref == prev) {
                        foundIndex = i
                        break
                    }
                    i++
                } while (i < size)
            }
            if (foundIndex >= 0) {
                observers.removeAt(foundIndex)
            }
            // This also fires when the list was already empty before the search, so the host hears
            // about emptiness even if nothing was removed.
            if (observers.isEmpty()) {
                observer.host.onEmpty()
            }
            Unit
        }
        3 -> {
            val descendant = value as ColorValue
            (args as DrawListener).onDraw(descendant, null)
            Unit
        }
        4 -> {
            val hangReport = value as HangReport
            // The cache and app context are set up before the database work so the trim step has a
            // context to use.
            InstanceCache.initialize()
            val appContext = AppContextProvider.appContext()
            try {
                val db = DatabaseProvider.getInstance()
                db.insert(
                    "fatal_hangs_table",
                    HangStore.toContentValues(hangReport)
                )
                // Each stored sample gets the id returned by the store. A result of -1 leaves the
                // sample's old id in place.
                hangReport.threads.samples.forEach { sample ->
                    val queueFetchTime = ThreadTimeCalculator.store(
                        sample,
                        hangReport.id
                    )
                    if (queueFetchTime != -1L) {
                        sample.id = queueFetchTime
                    }
                }
                // Any exception from the insert, the sample stores or the trim is logged and
                // swallowed, and the sync below still runs.
                HangStore.trim(100, appContext)
            } catch (e: Exception) {
                Logger2.error(
                    0,
                    "Failed to insert Fatal-Hang",
                    e
                )
            }
            (args as CrashSyncTask).sync()
            Unit
        }
        5 -> {
            var delta = (value as Number).toFloat()
            val scrollState = args as ScrollState
            // Absolute position in pixels is index times item size plus the rounded fractional
            // offset. For example, index 2, size 100 and fraction 0.25 give start 225.
            val current = scrollState.currentIndex().toLong() * scrollState.itemSizeWithSpacing()
            val scrollPosition = scrollState.position
            val start = ((scrollPosition.offsetFraction as AnimatableFloat).floatValue() * scrollState.itemSizeWithSpacing()).roundToLong() + current
            // Only whole pixels are scrolled, and the sub-pixel remainder is carried into the next
            // call. For example, a carry of 0.3 plus a delta of 1.4 gives 1.7, which rounds to 2
            // and leaves a carry of -0.3. The carry is updated even when the delta is too small to
            // act on.
            val combined = scrollState.accumulatedDelta + delta
            val rounded = combined.roundToLong()
            scrollState.accumulatedDelta = combined - rounded
            // Deltas under 0.0001 in size skip all layout work and are returned unchanged.
            if (!(Math.abs(delta) < 0.0001f)) {
                val target = rounded + start
                // Clamping keeps the target within the min and max offsets. With start 225, target
                // 227 and max 226, consumed is 1 and overscroll is true.
                val maxSafe = ScrollUtils.clamp(target, scrollState.minOffset, scrollState.maxOffset)
                val overscroll = target != maxSafe
                val consumedLong = maxSafe - start
                val consumed = consumedLong.toFloat()
                scrollState.lastConsumed = consumed
                // The direction flags change only when some pixels were actually consumed, so a
                // zero move keeps the last direction.
                if (Math.abs(consumedLong) != 0L) {
                    scrollState.scrolledForward.value = consumed > 0.0f
                    scrollState.scrolledBackward.value = consumed < 0.0f
                }
                val layoutInfo = scrollState.layoutInfoState.value as LazyListLayoutInfo
                val intConsumed = consumedLong.toInt()
                // offset is the negated consumed amount, so moving forward by 20 gives offset -20.
                val offset = -intConsumed
                val viewportSize = layoutInfo.pageSize + layoutInfo.pageSpacing
                var applied = false
                if (!layoutInfo.remeasureNeeded) {
                    val visibleItems = layoutInfo.visibleItems as List<*>
                    if (!visibleItems.isEmpty() && layoutInfo.firstVisibleItem != null) {
                        // With pageSize 90 and spacing 10, viewportSize is 100. A
                        // firstVisibleOffset of 30 and a consumed amount of 20 give 50, which lies
                        // in [0, 100), so the fast path may continue.
                        val newFirstOffset = layoutInfo.firstVisibleOffset - offset
                        if (newFirstOffset >= 0 && newFirstOffset < viewportSize) {
                            // Converts the pixel shift into a page fraction. The example above
                            // gives -0.2, and an offsetFraction of 0.1 becomes 0.3, which lies
                            // inside the open range (-0.5, 0.5) that the next check requires.
                            val scrollOffsetDiff = if (viewportSize != 0) offset.toFloat() / viewportSize else 0.0f
                            val estimatedScrollDiff = layoutInfo.offsetFraction - scrollOffsetDiff
                            if (layoutInfo.currentItem != null && !(estimatedScrollDiff >= 0.5f) && !(estimatedScrollDiff <= -0.5f)) {
                                val firstVisibleItem = visibleItems.first() as LazyListItemInfo
                                val lastVisibleItem = visibleItems.last() as LazyListItemInfo
                                val viewportStart = layoutInfo.viewportStart
                                val viewportEnd = layoutInfo.viewportEnd
                                // The shift is applied in place only while both edge items stay inside the viewport.
                                val canShift = if (offset < 0) {
                                    Math.min(firstVisibleItem.offset + viewportSize - viewportStart, lastVisibleItem.offset + viewportSize - viewportEnd) > -offset
                                } else {
                                    Math.min(viewportStart - firstVisibleItem.offset, viewportEnd - lastVisibleItem.offset) > offset
                                }
                                // The fast path shifts every visible, before and after item in
                                // place and republishes the layout without a remeasure. The
                                // layoutChanged write lets observers see the change.
                                if (canShift) {
                                    layoutInfo.offsetFraction -= scrollOffsetDiff
                                    layoutInfo.firstVisibleOffset -= offset
                                    visibleItems.forEach { item -> (item as LazyListItemInfo).shift(offset) }
                                    layoutInfo.beforeItems.forEach { header -> (header as LazyListItemInfo).shift(offset) }
                                    layoutInfo.afterItems.forEach { footer -> (footer as LazyListItemInfo).shift(offset) }
                                    if (!layoutInfo.scrolledForward && offset > 0) layoutInfo.scrolledForward = true
                                    scrollState.applyLayout(layoutInfo, true)
                                    scrollState.layoutChanged.value = Unit
                                    applied = true
                                }
                            }
                        }
                    }
                }
                // When the in-place shift is not possible, the consumed pixels are added to the
                // animated offset fraction as a share of item size, and the layout node is
                // invalidated so a full measure happens.
                if (!applied) {
                    val positionState = scrollPosition.state as ScrollState
                    val fraction = if (positionState.itemSizeWithSpacing() == 0) 0.0f else intConsumed.toFloat() / positionState.itemSizeWithSpacing()
                    val offsetState = scrollPosition.offsetFraction as AnimatableFloat
                    offsetState.setFloatValue(offsetState.floatValue() + fraction)
                    val layoutNode = scrollState.layoutNodeState.value as LayoutNode?
                    layoutNode?.invalidate()
                }
                // On overscroll the caller is told only the clamped amount was used. Otherwise the
                // whole requested delta counts as consumed, including its sub-pixel part.
                delta = (if (overscroll) consumedLong else delta).toFloat()
            }
            delta
        }
        6 -> {
            val scrollValue = (value as Number).toFloat()
            val controller = args as LazyListScrollController
            val size = controller.state.itemSizeWithSpacing()
            val state = controller.state
            // The pixel amount becomes whole item steps, so 260 pixels with item size 100 gives
            // 2.6, which rounds to 3. A zero item size gives 0 steps, and the resulting index is
            // clamped by the state.
            val steps = (if (size != 0) scrollValue / state.itemSizeWithSpacing() else 0.0f).roundToInt()
            val target = state.clampIndex(state.currentIndex() + steps)
            state.targetIndex.setIntValue(target)
            Unit
        }
        7 -> {
            val scope = value as DrawScope
            // Puts a cursor handle at the provider's current position, with middle placement and
            // the final flag set to true, under the size-spec handle key.
            scope.set(SizeSpec.handleKey, SelectionHandle(MutableSideHolder.Cursor, (args as DensityProvider).position(), PlacementMode.Middle, true))
            Unit
        }
        8 -> {
            val matrix = (value as MatrixHolder).values
            (args as GestureDetector2).let {
                // Detached detectors are skipped, so only attached ones look up an owner to
                // transform the matrix.
                if (it.isAttached()) {
                    NodeLookup.ownerOf(it).transform(it, matrix)
                }
            }
            Unit
        }
        9 -> {
            val offset = (value as Number).toFloat()
            val dragState = args as DragState
            val candidate = dragState.current.floatValue() + offset
            // Keeps the current drag value within [0, limit] and returns only the part of the
            // offset that was applied. With current 80, limit 100 and offset 30 it returns 20.
            // With current 10 and offset -30 it returns -10.
            val adjusted = when {
                candidate > dragState.limit.floatValue() -> dragState.limit.floatValue() - dragState.current.floatValue()
                candidate < 0.0f -> -dragState.current.floatValue()
                else -> offset
            }
            val newOffsetValue = dragState.current.floatValue() + adjusted
            dragState.current.setFloatValue(newOffsetValue)
            adjusted
        }
        10 -> {
            // A completion without a throwable leaves the signal untouched. Only a failure or
            // cancellation cancels it.
            if (value as Throwable? != null) {
                (args as CancellationSignal).cancel()
            }
            Unit
        }
        11 -> {
            val throwable = value as Throwable?
            with(args as FlowCollector) {
                // A throwable completes the collector with a failure. Normal completion leaves the
                // completion as it is.
                if (throwable != null) {
                    this.completion.complete(FlowFailure(throwable))
                }
                // The closer is closed only if something already initialized it, so this handler
                // never forces the lazy value to be created.
                if (this.closer.isInitialized()) {
                    (this.closer.value as ResourceCloser).close()
                }
            }
            Unit
        }
        12 -> {
            // The identity check prints a marker instead of recursing when a collection contains
            // itself.
            if (value === (args as AbstractCollection<*>)) "(this Collection)" else value.toString()
        }
        13 -> {
            val entry = value as Map.Entry<*, *>
            val map = args as Map<*, *>
            buildString {
                // Keys and values that are the map itself are replaced by a marker, which avoids
                // endless recursion in the map's string form.
                entry.key.let { key -> append(if (key === map) "(this Map)" else key.toString()) }
                append('=')
                entry.value.let { value -> append(if (value === map) "(this Map)" else value.toString()) }
            }
        }
        14 -> {
            val event = value as ViewEvent
            (args as ListenerRegistry).dispatch(event)
            Unit
        }
        15 -> {
            val drawScope = value as DrawScope
            DrawHelper.draw(drawScope, (args as DrawConfig).value)
            Unit
        }
        16 -> {
            val targetList = value as MutableList<Any?>
            // The supplier's current value must be a Float, or the cast throws. The true result
            // matches a collection add.
            targetList.add((args as FloatSupplier).current() as Float)
            true
        }
        17 -> {
            val result = value as MigrationInfo
            val data = result.infoTimeStamp
            (args as Ref.ObjectRef<Any?>).element = data
            Unit
        }
        18 -> {
            val event = value as Pair2
            (args as Ref.IntRef).element++
            Unit
        }
        19 -> {
            val event = value as AnalyticsEvent
            // Calls the captured supplier and wraps its packed value in a new TimeStamp instance.
            val packed = ((args as Function0<*>).invoke() as TimeStamp).value
            TimeStamp(packed)
        }
        20 -> {
            val completedSession = value as SessionRecord
            val store = args as SessionReplayController
            val metaData = completedSession.metadata
            if (metaData != null) {
                val json = JSONObject(metaData)
                val dmus = json.optLong("dmus", 0L)
                val timeUnit = TimeUnit.MICROSECONDS
                val dmusSeconds = timeUnit.toSeconds(dmus)
                val kdmusSeconds = timeUnit.toSeconds(json.optLong("kdmus", 0L))
                val cmpResult = when {
                    dmusSeconds <= 0L -> null
                    kdmusSeconds < 2L -> -1
                    kdmusSeconds == 2L -> 0
                    else -> 1
                }
            }
            val deviceInfo = completedSession.deviceInfo
            TimeUnit.MICROSECONDS.toSeconds(completedSession.startTime)
            deviceInfo.device
            val dataControllers = f_2.f()
            val futures = mutableListOf<Future<*>>()
            // Each data controller's task is submitted to the IO executor. A null return from
            // submit adds no future, so that controller is not waited on.
            dataControllers.forEach { dataController ->
                IoExecutor.submit(ActivityTask(dataController, 11, completedSession))?.let { future -> futures.add(future) }
            }
            // future.get blocks the calling thread until every submitted task finishes. A task
            // that failed rethrows here as an ExecutionException.
            futures.map { future -> future.get() as CallbackResult? }.forEach { checkResult ->
                if (checkResult != null) {
                    ComponentRegistry.registry
                    val configurations = ComponentRegistry.getTrackingConfig() as SessionReplayConfigImpl
                    if (configurations.isSrEnabled) {
                        configurations.isCallbackEnabled
                    }
                }
            }
            val cache = store.sessionSyncListener
            ComponentRegistry.registry
            val sessionReplayConfig = cache.configurations as SessionReplayConfigImpl
            val isSupported = sessionReplayConfig.isCallbackEnabled
            // When callback evaluation is turned off in the replay config, a warning is logged
            // with level 2 under the IBG-SR tag.
            if (!isSupported) {
                InstabugLog.log(
                    "The callback evaluation isn't enabled as it seems to be disabled for your Instabug company account. Please, contact support to switch it on for you.",
                    2,
                    "IBG-SR",
                )
            }
            Unit
        }
        21 -> {
            val event = value as ReplayEvent
            with(args as OrderedExecutor) {
                // Each replay event is wrapped in a DispatchTask (tag 13) and passed to
                // executeOrdered under one fixed label, so all events from this branch share that
                // label.
                this.executor.executeOrdered(
                    DispatchTask(this, 13, event),
                    "SR-ordered-exec"
                )
            }
            Unit
        }
        22 -> {
            val request = value as LayoutRequest
            // The copy keeps weight, style, synthesis and cache key but sets the first field to
            // null before resolving.
            val scaledRequest = LayoutRequest(
                null,
                request.weight,
                request.style,
                request.synthesis,
                request.cacheKey,
            )
            (args as LayoutResolver).resolve(scaledRequest).value
        }
        23 -> {
            val callback = value as Throwable?
            ChoreographerHolder.choreographer.removeFrameCallback(args as FrameCallbackListener)
            Unit
        }
        24 -> {
            val throwable = value as Throwable?
            val cancellationException = CancellationException("Recomposer effect job completed")
            cancellationException.initCause(throwable)
            with(args as RecomposerCore) {
                // The state is changed under stateLock so that readers of the runner job and state
                // flow see a consistent shutdown. With a runner job, the state moves to
                // ShuttingDown, the job is cancelled, the pending continuation is dropped, and the
                // final step is left to the job's completion handler. Without one, the state goes
                // straight to ShutDown and the cause is recorded.
                synchronized(stateLock) {
                    val runnerJob = this.runnerJob
                    if (runnerJob != null) {
                        this.stateFlow.value = RecomposerState.ShuttingDown
                        RecomposerCore.runningRecomposers
                        runnerJob.cancel(cancellationException)
                        this.pendingContinuation = null
                        runnerJob.invokeOnCompletion(ErrorWrapper2(this, 13, throwable))
                    } else {
                        this.closeCause = cancellationException
                        this.stateFlow.value = RecomposerState.ShutDown
                    }
                }
            }
            Unit
        }
        25 -> {
            val frameTimeNanos = value
            (args as FrameClock).onFrame(frameTimeNanos)
            Unit
        }
        26 -> {
            // Wrapped errors are released with code 4 before the value goes to the sink, and the
            // sink still receives the same object.
            if (value is ErrorWrapper) {
                value.release(4)
            }
            (args as SignalSink).accept(value)
            Unit
        }
        27 -> {
            val analytics = value as AnalyticsBuilder
            val limits = args as AnalyticsFlags
            // Each feature flag that is false adds its fixed code string, and the set keeps each
            // code once per call. With every flag true, nothing is added.
            val explicitlyBlocked = buildSet {
                var emit = limits.sdkSampled; if (!emit) add("501")
                emit = limits.ibgLogsAvailable; if (!emit) add("511")
                emit = limits.sessionReplayEnabled; if (!emit) add("512")
                emit = limits.networkLogsAvailable; if (!emit) add("521")
                emit = limits.networkInfoEnabled; if (!emit) add("522")
                emit = limits.userStepsAvailable; if (!emit) add("531")
                emit = limits.screenshotsEnabled; if (!emit) add("532")
                emit = limits.reproModeEnabled; if (!emit) add("541")
                emit = limits.reproScreenshotsAvailable; if (!emit) add("542")
                emit = limits.reproScreenshotsEnabled; if (!emit) add("543")
            }
            analytics.errors.addAll(explicitlyBlocked)
            Unit
        }
        else -> {
            val analytics = value as AnalyticsBuilder
            // Increments the one counter that matches the entry's log type. Any other type changes
            // nothing.
            when ((args as LogEntry).logType) {
                "SCREENSHOT" -> analytics.screenshotsCount += 1L
                "USER_STEP" -> analytics.userStepsCount += 1L
                "NETWORK_LOG" -> analytics.networkLogsCount += 1L
                "IBG_LOG" -> analytics.ibgLogsCount += 1L
            }
            Unit
        }
    }
}
