/*
 * Wraps a Section as a tree node, and by default each node gets its own new mutable children list.
 */
package com.torlarel.app.ordering.models

data class TreeNode(
        val section: Section,
        val children: MutableList<TreeNode> = mutableListOf()
)
