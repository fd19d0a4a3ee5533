/*
 * Turns a raw response into request data whose header names are lower-cased and grouped. Turns a
 * route into a built request whose headers are flattened into alternating name and value strings.
 * Also walks up a text view's parent chain.
 */
package app.util

import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

fun Yj.RawResponse.toRequestData(route: D4.v_2): D4.w_2 {
    val methodName = e

    // Example: the pairs (Accept, a) and (accept, b) collapse into accept mapped to [a, b], with
    // values kept in their original order.
    val headersMap = g
        .groupBy({ it.first.lowercase() }, { it.second })
        .toMap()

    val body = h?.I()?.let { D4.x_2(it) }

    return D4.w_2(route, methodName, I, L, D4.u_2(headersMap), body, this)
}

suspend fun D4.v_2.buildRequest(): Yj.F_2 {
    val request = M9.b_2(9)

    request.w0(a)
    request.i0(b, null)

    // Entries are stored as name, value, name, value; a header with three values adds three pairs,
    // and each value is trimmed.
    val headersArray = ArrayList<String>(20)

    c.a.forEach { (name, values) ->
        for (value in values) {
            app.clips.ui2.I_2.a(name)
            headersArray.add(name)
            headersArray.add(value.trim())
        }
    }

    val headers = Yj.t_2(0)
    headers.a.addAll(headersArray.toTypedArray().asList())
    request.d = headers

    return request.G()
}

fun InputConnection?.findViewParent(ei: EditorInfo, view: TextView) {
    if (this != null && ei.hintText == null) {
        // Walks up the view hierarchy
        var current: ViewParent? = view.parent
        while (current is View) {
            current = current.parent
        }
    }
}
