package app.login.coroutines

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.torlarel.app.dialog.Piece

// Span for a styled Piece (click resets the selection, colour from the piece, no underline),
// or for a link that has no click action and keeps the default look.
class LinkClickSpan : ClickableSpan {
    /**
     * Mode 0 marks a Piece payload; only this mode handles clicks and custom drawing.
     */
    constructor(piece: Piece) : super() {
        mode = 0
        payload = piece
    }
    /**
     * Mode 1 keeps the default ClickableSpan look and does nothing on click.
     */
    constructor(link: androidx.compose.ui.text.LinkAnnotation) : super() {
        mode = 1
        payload = link
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                (v as TextView).apply {
                    // Moving the selection to the start clears the highlight left by the click;
                    // this needs the view's text to be Spannable.
                    Selection.setSelection(text as Spannable, 0)
                    invalidate()
                }
            }
            else -> {}
        }
    }

    override fun updateDrawState(tp: TextPaint) {
        when (mode) {
            0 -> tp.apply {
                // parseColor throws if the piece colour is not a valid colour string.
                color = Color.parseColor((payload as Piece).color)
                isUnderlineText = false
            }
            else -> super.updateDrawState(tp)
        }
    }

    private val mode: Int

    private val payload: Any
}
