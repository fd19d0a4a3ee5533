/*
 * Builds a tree of SemanticsNode objects over C_2 layout nodes and answers queries on it:
 * children, merged configuration, merging parent and bounds. collectUnmergedChildren walks the
 * layout tree and turns the nearest descendants that pass D0.q(8) into nodes, descending through
 * the rest. getChildrenInternal builds on that list and, when geometry sorting is requested, adds
 * synthetic fake children made by createFakeNode. Fake nodes have no layout children and reach
 * their bounds through their parent link. A node for which isMergingSemantics holds reports its
 * merging descendants as children and folds their configs into a copy through mergeChildConfigs.
 */
package app.ui.semantics

import J0.n_2
import P0.d_2
import g1.e_2
import ui.layout.C_2
import ui.layout.c0_2
import app.util.s0_2
import app.clips.ui2.DelegatableNodes

class SemanticsNode(
    val modifier: n_2,
    val mergingDescendants: Boolean,
    val layoutNode: C_2,
    val config: i_2
) {
    /**
     * Set only by createFakeNode; a fake node has no children and takes its modifier node from its
     * merging parent.
     */
    var isFake = false

    val id: Int = layoutNode.b

    /**
     * Assigned only for fake nodes, where it short-circuits getMergingParent to the node that
     * created the fake.
     */
    var parent: SemanticsNode? = null

    /**
     * The fake node's config starts with b and c cleared, then configure fills it in; for example,
     * a real node with id 42 yields id 1000000042 when propertyValue is given and 2000000042 when
     * it is null.
     */
    fun createFakeNode(
        propertyValue: f_2?,
        configure: (i_2) -> Unit
    ): SemanticsNode {
        val node = SemanticsNode(
            modifier = k_2(configure),
            mergingDescendants = false,
            // fake nodes take ids far above the ids of real layout nodes
            layoutNode = C_2(
                true,
                this.id + if (propertyValue != null) 1000000000 else 2000000000
            ),
            config = i_2().apply {
                b = false
                c = false
                configure(this)
            }
        )
        node.isFake = true
        node.parent = this
        return node
    }

    /**
     * Appends to unmergedChildren in z order; a child failing D0.q(8) is not added, but its own
     * children are examined, so the list holds the nearest qualifying descendants.
     */
    fun collectUnmergedChildren(
        nodeToBeChecked: C_2,
        unmergedChildren: ArrayList<SemanticsNode>,
        includeDeactivatedChildren: Boolean
    ) {
        val zSortedChildren = nodeToBeChecked.u()
        val size = zSortedChildren.c
        if (size > 0) {
            val content = zSortedChildren.a
            var i = 0
            do {
                val child = content[i] as C_2
                if (child.E()) {
                    // Children whose N0 flag is set are skipped, together with their whole
                    // subtree, unless includeDeactivatedChildren is true.
                    if (includeDeactivatedChildren || !child.N0) {
                        if (child.D0.q(8)) {
                            unmergedChildren.add(s0_2.a(child, mergingDescendants))
                        } else {
                            collectUnmergedChildren(child, unmergedChildren, includeDeactivatedChildren)
                        }
                    }
                }
                i++
            } while (i < size)
        }
    }

    /**
     * Fake nodes have no modifier node of their own, so they borrow the one from the merging
     * parent, which for them is the creating node.
     */
    fun getOuterModifierNode(): c0_2? {
        return if (this.isFake) {
            this.getMergingParent()?.getOuterModifierNode()
        } else {
            DelegatableNodes.d(
                s0_2.b(this.layoutNode) ?: this.modifier,
                8
            )
        }
    }

    /**
     * Depth-first: a merging child is added and not descended into, and a child whose config has c
     * set ends the search along that branch.
     */
    fun collectMergingDescendants(destination: MutableList<SemanticsNode>) {
        for (node in this.getChildrenInternal(false, false)) {
            if (node.isMergingSemantics()) {
                destination.add(node)
            } else if (!node.config.c) {
                node.collectMergingDescendants(destination)
            }
        }
    }

    /**
     * Falls back to d_2.e when there is no modifier node or its z0().L check fails;
     * getBoundsInWindow uses the same fallback.
     */
    fun getBoundsInRoot(): d_2 {
        return this.getOuterModifierNode()?.takeIf { it.z0().L }?.let {
            e_2.f(it).K(
                it,
                true
            )
        } ?: d_2.e
    }

    fun getBoundsInWindow(): d_2 {
        return this.getOuterModifierNode()?.takeIf { it.z0().L }?.let {
            e_2.d(it)
        } ?: d_2.e
    }

    /**
     * The checks run in order: a node whose config has c set and that excludes fakes has no
     * children; a merging node returns its flattened merging descendants and ignores both sorting
     * and mergingEnabled.
     */
    fun getChildren(
        includeFake: Boolean = !this.mergingDescendants,
        sortedByGeometry: Boolean = false,
        mergingEnabled: Boolean = false
    ): List<SemanticsNode> {
        if (!includeFake && this.config.c) {
            return emptyList()
        } else if (this.isMergingSemantics()) {
            val destination = ArrayList<SemanticsNode>()
            this.collectMergingDescendants(destination)
            return destination
        } else {
            return this.getChildrenInternal(sortedByGeometry, mergingEnabled)
        }
    }

    /**
     * A non-merging node returns its own config object, not a copy, so changes to the result
     * change the node; a merging node gets a fresh copy with the children's values merged in.
     */
    fun getMergedConfig(): i_2 {
        return if (this.isMergingSemantics()) {
            val mergedConfig = i_2()
            mergedConfig.b = this.config.b
            mergedConfig.c = this.config.c
            mergedConfig.a.putAll(this.config.a)
            this.mergeChildConfigs(mergedConfig)
            mergedConfig
        } else {
            this.config
        }
    }

    /**
     * With mergingDescendants, the first ancestor for which l_2.b.a returns true is chosen;
     * otherwise, or if none matches, the nearest ancestor passing D0.q(8) is used, and null is
     * returned when none exists.
     */
    fun getMergingParent(): SemanticsNode? {
        this.parent?.let { return it }
        var n: C_2? = null
        if (this.mergingDescendants) {
            var p = this.layoutNode.s()
            while (p != null) {
                if (l_2.b.a(p) as Boolean) {
                    n = p
                    break
                }
                p = p.s()
            }
        }
        if (n == null) {
            n = this.layoutNode.s()
            while (n != null && !(n.D0.q(8))) {
                n = n.s()
            }
        }
        return n?.let { s0_2.a(it, mergingDescendants) }
    }

    fun getUnmergedConfig(): i_2 {
        return this.config
    }

    fun isMergingSemantics(): Boolean {
        return this.mergingDescendants && this.config.b
    }

    /**
     * True only for a real node with no non-fake children whose ancestors all lack a config with b
     * set.
     */
    fun isEmptyWithoutChildren(): Boolean {
        if (this.isFake || getChildren(includeFake = false, sortedByGeometry = true).isNotEmpty()) {
            return false
        } else {
            var ancestor = this.layoutNode.s()
            while (ancestor != null) {
                val ancestorConfig = ancestor.o()
                if (ancestorConfig != null && ancestorConfig.b) {
                    return false
                }
                ancestor = ancestor.s()
            }
            return true
        }
    }

    /**
     * Only children that are not themselves merging contribute, and their subtrees are visited
     * right after their own keys, so values fold in depth-first order.
     */
    fun mergeChildConfigs(destination: i_2) {
        if (!this.config.c) {
            getChildrenInternal(sortedByGeometry = false, mergingEnabled = false).forEach { it ->
                if (!it.isMergingSemantics()) {
                    // each key merges the child's value into the value collected so far
                    it.config.a.forEach {
                        val merged = it.key.b.i(destination.a[it.key], it.value)
                        // A null merge result leaves the value collected so far unchanged.
                        if (merged != null) {
                            destination.a[it.key] = merged
                        }
                    }
                    it.mergeChildConfigs(destination)
                }
            }
        }
    }

    /**
     * mergingEnabled is passed through as includeDeactivatedChildren.
     */
    fun getChildrenInternal(
        sortedByGeometry: Boolean,
        mergingEnabled: Boolean
    ): List<SemanticsNode> {
        if (this.isFake) {
            return emptyList()
        } else {
            val children = ArrayList<SemanticsNode>()
            this.collectUnmergedChildren(this.layoutNode, children, mergingEnabled)
            // With both properties present and children [A, B], the result becomes [fakeA, A, B,
            // fakeS]: the p_2.s fake is appended and the p_2.a fake goes to the front.
            if (sortedByGeometry) {
                val prop = config.a[p_2.s] as f_2?
                prop?.also {
                    if (config.b && children.isNotEmpty()) {
                        children.add(createFakeNode(prop) { fakeConfig: i_2 ->
                            fakeConfig.a[p_2.s] = prop
                        })
                    }
                }
                if (config.a.containsKey(p_2.a) && children.isNotEmpty() && config.b) {
                    // Only the first entry of the p_2.a list is carried into the fake node,
                    // wrapped in a one-element list.
                    val t = (config.a[p_2.a] as List<*>?)?.firstOrNull() as String?
                    t?.also { prop ->
                        children.add(
                            0,
                            createFakeNode(null) { fakeConfig: i_2 ->
                                fakeConfig.a[p_2.a] = listOf(prop)
                            }
                        )
                    }
                }
            }
            return children
        }
    }
}
