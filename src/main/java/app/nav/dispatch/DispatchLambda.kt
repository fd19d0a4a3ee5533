/*
 * Runs one of many small zero-argument actions, picked by an integer case id, on a single captured
 * object. Each call to invoke casts the captured value to the type its case expects and returns
 * that case's result, or Unit for cases run only for their side effects. The larger cases flush
 * pending state-change callbacks, build and restore a navigation controller for a host fragment,
 * move focus through a node tree, push local-value changes to consumers, and run a child placement
 * pass. Each instance holds only its case id and captured value, so any shared state lives in the
 * captured objects.
 */
package app.nav.dispatch

import adapters.SourceAdapter
import android.app.ApplicationExitInfo
import androidx.lifecycle.X_2
import androidx.lifecycle.h0_2
import androidx.navigation.fragment.NavHostFragment
import brushspan.BrushSpan
import captors.Captor
import extras.EmptyExtras
import flows.ValueSource
import focus.FocusOps
import focus.FocusSource
import focus.FocusTarget
import geometry.PackedSize
import handles.ComponentHandle
import holders.ValueFactory
import holders.ValueHolder
import inputs.FocusEntryNode
import inputs.InputSession
import java.util.concurrent.ScheduledExecutorService
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import layouts.SlotLayoutState
import layouts.SlotNodeState
import locals.LocalKey
import locals.LocalManager
import mirrors.Mirror
import navfragment.DialogNavigator
import navfragment.FragmentScreenNavigator
import navfragment.StateProviderLambda
import navigation.BackStackEntryState
import navigation.ControllerViewModel
import navigation.GraphInflater
import navigation.NavDeepLink
import navigation.NavigationController
import nodes.Node
import popups.PopupWindowLayout
import providers.ValueProvider
import response.Response
import saving.SaveableEntry
import savedstate.StateRegistry
import scheduling.ScheduledJob
import settings.Settings
import snapshots.ScopeMap
import snapshots.StateObserver
import sources.DataSource
import tasks.HostTask
import tasks.TaskHost
import tracking.UpdateTracker
import traversal.NodeTraversal
import tree.CompatNode
import tree.DelegateNode
import tree.MeasurePass
import tree.TreeNode
import tree.UsageByParent
import vectors.GrowableVector
import vectors.VectorList
import viewmodels.ModelProvider
import wrapped.Wrapper
import wrappers.Wrappers

/**
 * caseId picks the branch in invoke and captured is the only input that branch reads; a captured
 * value of the wrong type for the chosen case fails with a ClassCastException on the first cast.
 */
class DispatchLambda(
    @JvmField val caseId: Int,
    @JvmField val captured: Any?,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Wraps a plain function as case 15, so invoking it calls the function and expects a List
     * back.
     */
    constructor(function: () -> Any?) : this(15, function)

    /**
     * Every branch runs on the caller's thread; only case 4 takes a lock of its own.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                // Case 0 returns the exit record's trace stream as is, with no null check.
                val info = captured as ApplicationExitInfo
                info.traceInputStream
            }
            1 -> {
                val pl = captured as BrushSpan
                // A shader is built only when the current packed size differs from the fixed
                // packed value tested here and PackedSize does not report it as empty; otherwise
                // the case returns null and draws with no shader.
                if ((pl.sizeState.value as PackedSize).packed != 9205357640488583168L && !PackedSize.isEmpty((pl.sizeState.value as PackedSize).packed)) {
                    pl.brush.createShader((pl.sizeState.value as PackedSize).packed)
                } else {
                    null
                }
            }
            2 -> {
                val handle = captured as ComponentHandle
                handle
            }
            3 -> {
                val c = captured as SaveableEntry
                // Saving needs an initialized value: a null value throws IllegalArgumentException
                // before the saver is called.
                c.saver.save(c, c.value ?: throw IllegalArgumentException("Value should be initialized"))
            }
            4 -> {
                // The outer loop runs one notification pass and then repeats for as long as
                // drainChanges reports that more changes were queued, so changes recorded while
                // callbacks ran are also delivered before returning.
                do {
                    val f = captured as StateObserver
                    // The notifying flag, read and set under the scopeMaps lock, stops a nested
                    // call from starting a second pass while one is already running.
                    synchronized(f.scopeMaps) {
                        if (!f.notifying) {
                            f.notifying = true
                            try {
                                val maps = f.scopeMaps
                                val count = maps.size
                                if (count > 0) {
                                    val content = maps.content
                                    var index = 0
                                    do {
                                        val e2 = content[index] as ScopeMap
                                        val eset = e2.invalidated
                                        val elements = eset.elements
                                        val values: LongArray = eset.metadata
                                        // The last metadata word is left out of the scan, so
                                        // maxIndex is the index of the last word that can hold
                                        // slots; an empty table gives a negative maxIndex and
                                        // skips the scan.
                                        val maxIndex = values.size - 2
                                        if (maxIndex >= 0) {
                                            var si = 0
                                            // each metadata word holds eight control bytes; a byte below 0x80 marks a filled slot
                                            while (true) {
                                                var current = values[si]
                                                if (((current.inv() shl 7) and current and -9187201950435737472L) != -9187201950435737472L) {
                                                    // For si below maxIndex, si - maxIndex is negative,
                                                    // its inverse is non-negative and the shift gives 0,
                                                    // so clamp is 8. At si == maxIndex the difference is
                                                    // 0, its inverse is -1, the shift gives 1 and clamp
                                                    // is 7. Example: with maxIndex 2, words 0 and 1
                                                    // check 8 slots each and word 2 checks 7.
                                                    val clamp = 8 - ((si - maxIndex).inv() ushr 31)
                                                    for (i in 0 until clamp) {
                                                        if ((current and 0xffL) < 128L) {
                                                            // Slot index is word index times eight plus byte
                                                            // position; each filled slot's element is passed to
                                                            // the scope's onChanged callback.
                                                            val key = elements[(si shl 3) + i]
                                                            e2.onChanged.invoke(key)
                                                        }
                                                        current = current shr 8
                                                    }
                                                    // Only the final word has a clamp below 8, so this
                                                    // break ends the scan after that word.
                                                    if (clamp != 8) break
                                                }
                                                if (si == maxIndex) break
                                                si++
                                            }
                                        }
                                        // The invalidated set is emptied only after every callback
                                        // for it has run, so a callback that throws leaves the
                                        // remaining entries in place.
                                        eset.clear()
                                        index++
                                    } while (index < count)
                                }
                            } finally {
                                // The flag is reset in finally so an exception from a callback
                                // does not block all later passes.
                                f.notifying = false
                            }
                        }
                    }
                } while (StateObserver.drainChanges(captured as StateObserver))
                Unit
            }
            5 -> {
                val c = captured as PopupWindowLayout
                val anchor = PopupWindowLayout.getAnchorLayoutCoordinates(c)
                (if (anchor == null || !anchor.isAttached) null else anchor) != null && c.popupContentSize != null
            }
            6 -> {
                val o = captured as DataSource
                SourceAdapter(o)
            }
            7 -> {
                val c = captured as TaskHost
                HostTask(0, c)
            }
            8 -> {
                val m = captured as ScheduledJob
                // cancel(false) stops a scheduled run that has not started but does not interrupt
                // one already running; the field is cleared before flush so the flush is not
                // scheduled twice.
                m.pendingFuture?.cancel(false)
                m.pendingFuture = null
                m.flush()
                Unit
            }
            9 -> {
                val delegate = captured as Captor
                // The executor is looked up under the captor's name followed by "CaptorExecutor";
                // a missing entry or one that is not a ScheduledExecutorService makes the cast
                // fail.
                delegate.executors.get(delegate.name().plus("CaptorExecutor")) as ScheduledExecutorService
            }
            10 -> {
                val w = captured as ValueProvider
                w.get()
            }
            11 -> {
                val i = captured as NavigationController
                GraphInflater(i.context, i.navigators)
            }
            12 -> {
                val p = captured as String
                NavDeepLink(p, null, null)
            }
            13 -> {
                val f = captured as UpdateTracker
                // The counter moves forward only while it still equals the recorded generation, so
                // repeated calls bump it at most once. Example: generation 3 and counter 3 give
                // counter 4; a second call sees 4 != 3 and does nothing.
                if (f.generation == f.counter.getInt()) f.counter.setInt(f.counter.getInt() + 1)
                Unit
            }
            14 -> {
                val frag = captured as NavHostFragment
                // The fragment must be attached, because t0 supplies the context; without it the
                // controller cannot be built.
                val context = frag.t0() ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val portablenav = NavigationController(context)
                // The controller's lifecycle observer is taken off any previous owner before the
                // fragment becomes the owner, so one observer never listens to two lifecycles.
                if (frag != portablenav.lifecycleOwner) {
                    portablenav.lifecycleOwner?.j0()?.c(portablenav.lifecycleObserver)
                    portablenav.lifecycleOwner = frag
                    frag.Y0.a(portablenav.lifecycleObserver)
                }
                val viewModelStore = frag.Z()
                val storeBefore = portablenav.viewModel
                val factory = ControllerViewModel.FACTORY
                val creationExtras = EmptyExtras.DEFAULT
                val provider = ModelProvider(viewModelStore, factory, creationExtras)
                val modelClass = ControllerViewModel::class
                val canonicalName = modelClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The controller's view model is replaced only when the store holds a different
                // one; replacing it after entries are on the back queue would separate those
                // entries from their saved state, so that case throws.
                if (storeBefore != provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName) as ControllerViewModel) {
                    if (!portablenav.backQueue.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    val tempProvider = ModelProvider(viewModelStore, factory, creationExtras)
                    val tempClass = ControllerViewModel::class
                    val c = tempClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    portablenav.viewModel = tempProvider.get(tempClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + c) as ControllerViewModel
                }
                portablenav.navigators.add(DialogNavigator(frag.g1(), frag.s0()))
                // The fragment's E0 value is used as the container id unless it is 0 or -1, in
                // which case the fixed resource id is used.
                portablenav.navigators.add(FragmentScreenNavigator(frag.g1(), frag.s0(), frag.E0.let { if (it != 0 && it != -1) it else 2131362914 }))
                // consume returns the bundle saved under this key by an earlier instance, or null
                // on a fresh start, in which case nothing is restored.
                val state = (frag.c1.d as StateRegistry).consume("android-support-nav:fragment:navControllerState")
                if (state != null) {
                    state.classLoader = context.classLoader
                    portablenav.navigatorState = state.getBundle("android-support-nav:controller:navigatorState")
                    portablenav.backStackToRestore = state.getParcelableArray("android-support-nav:controller:backStack")
                    portablenav.backStackStates.clear()
                    // Destination ids and back-stack ids are paired by position, so the first
                    // destination id maps to the first string id, and so on; if either list is
                    // missing, the map stays as it was.
                    val backStackDestIds = state.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = state.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (backStackDestIds != null && backStackIds != null) {
                        var backStackIndex = 0
                        for (id in backStackDestIds) {
                            portablenav.backStackMap[id] = backStackIds[backStackIndex]
                            backStackIndex++
                        }
                    }
                    val backStackStates = state.getStringArrayList("android-support-nav:controller:backStackStates")
                    val serializedBundleKey = "android-support-nav:controller:backStackStates:"
                    if (backStackStates != null) {
                        // Each saved back-stack id names its own parcelable array under the shared
                        // prefix; ids whose array is absent are skipped and not added as empty
                        // stacks.
                        for (id in backStackStates) {
                            val backStackSavedState = state.getParcelableArray(serializedBundleKey + id)
                            if (backStackSavedState != null) {
                                val entries = ArrayDeque<BackStackEntryState>(backStackSavedState.size)
                                for (b in backStackSavedState) {
                                    entries.addLast(b as BackStackEntryState)
                                }
                                portablenav.backStackStates[id] = entries
                            }
                        }
                    }
                    portablenav.deepLinkHandled = state.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                (frag.c1.d as StateRegistry).register("android-support-nav:fragment:navControllerState", StateProviderLambda(0, portablenav))
                val childState = (frag.c1.d as StateRegistry).consume("android-support-nav:fragment:graphId")
                if (childState != null) {
                    frag.j1 = childState.getInt("android-support-nav:fragment:graphId")
                }
                (frag.c1.d as StateRegistry).register("android-support-nav:fragment:graphId", StateProviderLambda(1, frag))
                // A graph id restored from saved state takes precedence; the fragment's arguments
                // are read only when no graph id was restored, and a graph id of 0 there leaves
                // the controller with no graph.
                val backwardsCompatGraphId = frag.j1
                if (backwardsCompatGraphId != 0) {
                    portablenav.applyGraph((portablenav.inflaterLazy.value as GraphInflater).inflate(backwardsCompatGraphId), null)
                } else {
                    val graphId = frag.g?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = frag.g?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (graphId != 0) {
                        portablenav.applyGraph((portablenav.inflaterLazy.value as GraphInflater).inflate(graphId), startDestinationArgs)
                    }
                }
                portablenav
            }
            15 -> {
                // Only SSLPeerUnverifiedException is turned into an empty list; any other
                // exception, or a result that is not a List, reaches the caller.
                try {
                    (captured as () -> Any?).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
            16 -> {
                val m = captured as h0_2
                X_2.i(m)
            }
            17 -> {
                val m = captured as ValueSource
                Wrappers.wrap(m.current())
            }
            18 -> {
                val _p = captured as ValueHolder
                _p.value
            }
            19 -> {
                val _parent = captured as ValueFactory
                _parent.create()
            }
            20 -> {
                val mirror = captured as Mirror
                mirror
            }
            21 -> {
                val canBeABitHopefully = captured as DispatchLambda
                // Runs the captured dispatch lambda in turn and requires its result to be an h0_2.
                canBeABitHopefully.invoke() as h0_2
            }
            22 -> {
                (captured as InputSession).controller.refresh()
                true
            }
            23 -> {
                // finds the first focus target at or below this node: clears it if active, otherwise requests focus
                val n = captured as FocusEntryNode
                // current walks the delegates of this node's own chain first; when that walk runs
                // out, current becomes null and the search moves to the child subtrees.
                var current: Node? = n.node
                var to: GrowableVector<Node>? = null
                var result = 0
                while (true) {
                    val source = FocusSource.DEFAULT
                    // result is reset on every pass because the delegate walk below reuses it as a
                    // counter of matching delegates.
                    result = 0
                    if (current == null) {
                        val root = n.node
                        // Searching children needs an attached node; an unattached one throws
                        // IllegalStateException.
                        if (!root.attached) throw IllegalStateException("visitChildren called on an unattached node")
                        val from = GrowableVector(arrayOfNulls<Node>(16))
                        val child = root.child
                        if (child == null) {
                            NodeTraversal.addChildren(from, root)
                        } else {
                            from.add(child)
                        }
                        search@ while (from.isNotEmpty()) {
                            val popped = from.removeAt(from.size - 1) as Node
                            // A node whose aggregateKinds lacks the 0x400 bit has no matching node
                            // in its chain, so only its children are queued and the chain is not
                            // walked.
                            if ((popped.aggregateKinds and 0x400) == 0) {
                                NodeTraversal.addChildren(from, popped)
                                continue
                            }
                            var node: Node? = popped
                            while (node != null) {
                                if ((node.kinds and 0x400) != 0) {
                                    var stack: GrowableVector<Node>? = null
                                    while (node != null) {
                                        if (node is FocusTarget) {
                                            result = if (node.focusState().active) {
                                                if (FocusOps.clear(node)) 1 else 0
                                            } else {
                                                if (FocusOps.request(node, 7, source)) 1 else 0
                                            }
                                            // The first FocusTarget found ends the whole search:
                                            // an active target is cleared, otherwise focus is
                                            // requested on it, and the outcome becomes the result.
                                            break@search
                                        }
                                        if ((node.kinds and 0x400) != 0 && node is DelegateNode) {
                                            var j: Node? = node.firstDelegate
                                            var count = 0
                                            while (j != null) {
                                                if ((j.kinds and 0x400) != 0) {
                                                    // With exactly one matching delegate the walk moves
                                                    // straight to it without a stack; a second match
                                                    // pushes the pending node and every later match onto
                                                    // the stack, and they are popped one by one.
                                                    if (++count == 1) {
                                                        node = j
                                                    } else {
                                                        if (stack == null) {
                                                            stack = GrowableVector(arrayOfNulls<Node>(16))
                                                        }
                                                        if (node != null) {
                                                            stack.add(node)
                                                            node = null
                                                        }
                                                        stack.add(j)
                                                    }
                                                }
                                                j = j.child
                                            }
                                            if (count == 1) continue
                                        }
                                        // Popping an empty or absent stack gives null, which ends
                                        // the walk of this chain and goes back to the next queued
                                        // subtree.
                                        node = NodeTraversal.pop(stack)
                                    }
                                    // Once a chain with the 0x400 bit has been walked without
                                    // finding a target, its children are not searched further.
                                    break
                                }
                                node = node.child
                            }
                        }
                        break
                    }
                    // Same delegate walk as in the subtree search, but over the node's own chain;
                    // finding one match continues with it, and several are stacked in to.
                    if (current !is FocusTarget) {
                        if ((current.kinds and 0x400) != 0 && current is DelegateNode) {
                            var j: Node? = current.firstDelegate
                            while (j != null) {
                                if ((j.kinds and 0x400) != 0) {
                                    if (++result == 1) {
                                        current = j
                                    } else {
                                        if (to == null) {
                                            to = GrowableVector(arrayOfNulls<Node>(16))
                                        }
                                        if (current != null) {
                                            to.add(current)
                                            current = null
                                        }
                                        to.add(j)
                                    }
                                }
                                j = j.child
                            }
                            if (result == 1) continue
                        }
                        // When no single delegate is left, the next stacked node is taken; null
                        // sends the next pass into the child subtree search.
                        current = NodeTraversal.pop(to)
                        continue
                    }
                    // A FocusTarget in the node's own chain is handled like one found in a
                    // subtree: cleared if active, otherwise focus is requested.
                    result = if (current.focusState().active) {
                        if (FocusOps.clear(current)) 1 else 0
                    } else {
                        if (FocusOps.request(current, 7, source)) 1 else 0
                    }
                    break
                }
                // False when no target was found or the clear or request returned false.
                result != 0
            }
            24 -> {
                val f = captured as Wrapper
                val generalResult = f.target as Settings
                Response(generalResult.storedValue)
            }
            25 -> {
                val f = (captured as SlotLayoutState).slots()
                val h = f.root
                // When the recorded child count no longer matches the root's real child count,
                // every slot is marked to recompose, because the recorded slots may not match the
                // children.
                if (f.knownChildCount != (h.children() as VectorList).vector.size) {
                    val iterator = f.nodeStates.entries.iterator()
                    while (iterator.hasNext()) {
                        val descriptor = iterator.next().value as SlotNodeState
                        descriptor.forceRecompose = true
                    }
                    // A remeasure is requested only if none is pending, so repeated calls do not
                    // queue it again.
                    if (!h.delegate.measurePending) {
                        TreeNode.requestRemeasure(h, false, 7)
                    }
                }
                Unit
            }
            26 -> {
                val h = captured as LocalManager
                // The flag is cleared before the work, so a change recorded while this runs sets
                // it again and is handled on a later call.
                h.invalidated = false
                val set = hashSetOf<CompatNode>()

                // Removed nodes and their keys are parallel lists that share an index, so item i
                // was removed under key i.
                val removed = h.removedNodes
                val removedCount = removed.size
                val removedKeys = h.removedKeys
                if (removedCount > 0) {
                    val items = removed.content
                    var i = 0
                    do {
                        val layoutNode = items[i] as TreeNode
                        val key = removedKeys.content[i] as LocalKey
                        val head = layoutNode.chain.head as Node
                        // Only attached heads have consumers to invalidate; detached ones are
                        // skipped but still dropped when the lists are cleared.
                        if (head.attached) {
                            LocalManager.invalidateConsumers(head, key)
                        }
                    } while (++i < removedCount)
                }
                // Both lists of a pair are cleared together so their indexes stay aligned for the
                // next batch.
                removed.clear()
                removedKeys.clear()

                val inserted = h.insertedNodes
                val insertedCount = inserted.size
                val insertedKeys = h.insertedKeys
                if (insertedCount > 0) {
                    val items = inserted.content
                    var i = 0
                    do {
                        val node = items[i] as CompatNode
                        val key = insertedKeys.content[i] as LocalKey
                        if (node.attached) {
                            LocalManager.invalidateConsumers(node, key)
                        }
                    } while (++i < insertedCount)
                }
                inserted.clear()
                insertedKeys.clear()
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    val n = iterator.next()
                    n.updateReads()
                }
                Unit
            }
            27 -> {
                val b = captured as CompatNode
                if (b.element == null) {
                    throw NullPointerException("null cannot be cast to non-null type androidx.compose.ui.modifier.ModifierLocalConsumer")
                }
                throw ClassCastException()
            }
            28 -> {
                val l = captured as TreeNode
                // Relayout is flagged on the measure pass and, when present, on the lookahead
                // pass, so both are laid out again.
                val nodeCoordinator = l.delegate.measurePass
                nodeCoordinator.relayoutRequested = true
                val m = l.delegate.lookaheadPass
                if (m != null) {
                    m.relayoutRequested = true
                }
                Unit
            }
            else -> {
                // The default case places the children of the captured pass and then finds which
                // children changed order or were not placed.
                val o = captured as MeasurePass

                val l = o.layoutDelegate
                l.childPlaceCount = 0

                val arr1 = l.node.childVector()
                var i = 0
                if (arr1.size > 0) {
                    do {
                        (arr1.content[i] as TreeNode).delegate.measurePass.apply {
                            // Each child's order is saved and then set to Integer.MAX_VALUE, so
                            // any child the placement step does not place keeps that value.
                            this.previousOrder = this.order
                            this.order = Integer.MAX_VALUE
                            this.placedByParent = false
                            // Usage set to InLayoutBlock is reset to NotUsed before placing;
                            // placement can set it again.
                            if (this.usage == UsageByParent.InLayoutBlock) {
                                this.usage = UsageByParent.NotUsed
                            }
                        }
                        ++i
                    } while (i < arr1.size)
                }

                val arr2 = o.layoutDelegate.node.childVector()
                i = 0
                if (arr2.size > 0) {
                    do {
                        (arr2.content[i] as TreeNode).delegate.measurePass.alignmentLines.usedDuringPlacement = false
                        ++i
                    } while (i < arr2.size)
                }

                // Placing the children assigns new orders to the children that get placed.
                o.innerCoordinator().measureResult().placeChildren()

                val arr3 = o.layoutDelegate.node.childVector()
                i = 0
                if (arr3.size > 0) {
                    do {
                        val it = arr3.content[i] as TreeNode
                        // A child whose order differs from its saved order makes the parent update
                        // its z-order and redraw its layer.
                        if (it.delegate.measurePass.previousOrder != it.placeOrder()) {
                            o.layoutDelegate.node.onZOrderChanged()
                            o.layoutDelegate.node.invalidateLayer()
                            // A child still at Integer.MAX_VALUE was not placed in this pass, so
                            // its measure pass is marked detached.
                            if (it.placeOrder() == Integer.MAX_VALUE) {
                                it.delegate.measurePass.markDetached()
                            }
                        }
                        ++i
                    } while (i < arr3.size)
                }

                val arr4 = o.layoutDelegate.node.childVector()
                i = 0
                if (arr4.size > 0) {
                    do {
                        (arr4.content[i] as TreeNode).delegate.measurePass.alignmentLines!!
                        i++
                    } while (i < arr4.size)
                }
                Unit
            }
        }
    }
}
