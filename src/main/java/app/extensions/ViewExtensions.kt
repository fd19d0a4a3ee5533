package app.extensions

import android.view.View

/**
 * Makes the view clickable and runs action on each tap.
 */
fun View.asClickable(action: () -> Any?) {
    isClickable = true
    setOnClickListener { action() }
}
