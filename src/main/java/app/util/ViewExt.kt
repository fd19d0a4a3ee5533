package app.util

import android.view.View

/** Sets a click listener on this view that runs [action] on each click. */
fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}
