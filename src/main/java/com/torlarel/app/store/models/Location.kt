/*
 * Wraps a single store_number, which may be null at construction.
 */
package com.torlarel.app.store.models

data class Location(
         val store_number:String?
)
