package app.composebridge

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.compose.foundation.layout.size

/**
 * Java entry points for the text-selection-handle pieces (app/util/PointerInputBox and
 * ImageComposablesKt): offsets are passed packed as Compose packs them (x in the high 32 bits,
 * y in the low 32, as float bits), Dp as Float.
 */
object SelectionValues {
    @JvmStatic
    fun packOffset(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The visible bounds of coordinates in its own space: [left, top, right, bottom]. */
    @JvmStatic
    fun visibleBounds(coordinates: LayoutCoordinates): FloatArray {
        val window = coordinates.boundsInWindow()
        val topLeft = coordinates.windowToLocal(window.topLeft)
        val bottomRight = coordinates.windowToLocal(window.bottomRight)
        return floatArrayOf(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
    }

    /** layout.getOffsetForPosition(Offset(x, y)). */
    @JvmStatic
    fun offsetForPosition(layout: TextLayoutResult, x: Float, y: Float): Int = layout.getOffsetForPosition(Offset(x, y))

    /**
     * Modifier.pointerInput(key) detecting drags: start / drag report the packed position / delta,
     * end and cancel report the end. On the empty modifier this is the pointer-input element
     * itself (Java sees its class, SuspendPointerInputElement).
     */
    @JvmStatic
    fun dragInput(key: Any?, onStart: (Long) -> Unit, onDrag: (Long) -> Unit, onEnd: () -> Unit): Modifier =
        Modifier.pointerInput(key) {
            detectDragGestures(
                onDragStart = { onStart(packOffset(it.x, it.y)) },
                onDragEnd = { onEnd() },
                onDragCancel = { onEnd() },
                onDrag = { change, amount -> change.consume(); onDrag(packOffset(amount.x, amount.y)) }
            )
        }

    /** A PopupPositionProvider whose position calc computes (anchor left, top, window w, h, popup w, h) -> packed x/y ints. */
    @JvmStatic
    fun popupPositionProvider(calc: (IntArray) -> Long): PopupPositionProvider = object : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: androidx.compose.ui.unit.IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: androidx.compose.ui.unit.IntSize
        ): IntOffset {
            val packed = calc(intArrayOf(anchorBounds.left, anchorBounds.top, windowSize.width, windowSize.height,
                popupContentSize.width, popupContentSize.height, if (layoutDirection == LayoutDirection.Ltr) 0 else 1))
            return IntOffset((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())
        }
    }

    @JvmStatic
    fun popupProperties(focusable: Boolean, dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, clippingEnabled: Boolean): PopupProperties =
        PopupProperties(focusable = focusable, dismissOnBackPress = dismissOnBackPress, dismissOnClickOutside = dismissOnClickOutside,
            clippingEnabled = clippingEnabled)

    /** modifier.size(width, height). */
    @JvmStatic
    fun size(modifier: Modifier, widthDp: Float, heightDp: Float): Modifier = modifier.size(widthDp.dp, heightDp.dp)

    /**
     * The selection handle drawing: a cached handle image of radius width / 2 (from [image]),
     * tinted [color], drawn after the content while [visible] says so, mirrored when [mirrored].
     */
    @JvmStatic
    fun handleDrawing(modifier: Modifier, visible: () -> Boolean, mirrored: Boolean, color: Long,
                      image: (CacheDrawScope, Float) -> ImageBitmap): Modifier = modifier.drawWithCache {
        val handleImage = image(this, size.width / 2f)
        val colorFilter = ColorFilter.tint(Color(color.toULong()))
        onDrawWithContent {
            drawContent()
            if (visible()) {
                if (mirrored) {
                    scale(scaleX = -1f, scaleY = 1f) { drawImage(handleImage, colorFilter = colorFilter) }
                } else {
                    drawImage(handleImage, colorFilter = colorFilter)
                }
            }
        }
    }

    /** An Alpha8 ImageBitmap of width x height whose pixel alphas (row by row, 0..255) are [alpha]. */
    @JvmStatic
    fun alphaImage(width: Int, height: Int, alpha: IntArray): ImageBitmap {
        val image = ImageBitmap(width, height, ImageBitmapConfig.Alpha8)
        val canvas = Canvas(image)
        val paint = Paint()
        for (y in 0 until height) {
            for (x in 0 until width) {
                val a = alpha[y * width + x]
                if (a != 0) {
                    paint.color = Color(0, 0, 0, a)
                    canvas.drawRect(Rect(x.toFloat(), y.toFloat(), x + 1f, y + 1f), paint)
                }
            }
        }
        return image
    }
}
