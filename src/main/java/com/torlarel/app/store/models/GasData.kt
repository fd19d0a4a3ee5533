/*
 * Four immutable values, with equals, hashCode and copy generated by the data class.
 */
package com.torlarel.app.store.models

data class GasData(
    val color: String,
    val price: String,
    val type: String,
    val underline: Boolean
)
