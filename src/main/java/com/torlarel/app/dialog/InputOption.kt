/*
 * Pairs a label with a value; both are nullable and default to null.
 */
package com.torlarel.app.dialog

data class InputOption(
    val label: String? = null,
    val value: String? = null,
)
