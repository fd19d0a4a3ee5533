package app.composebridge

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.dp

/**
 * Java entry points for the non-composable Compose functions whose JVM names Java cannot spell
 * (they take Dp or Color, inline value classes): Dp is passed as a Float, Color as its packed Long.
 */
object ComposeValues {
    /** The boxed Color of a packed colour value, for APIs that take Color objects. */
    @JvmStatic
    fun color(value: Long): Any = Color(value.toULong())

    /** color.copy(alpha = alpha). */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Brush.verticalGradient(colors) over the whole height. */
    @JvmStatic
    fun verticalGradient(colors: List<Any>): Brush = Brush.verticalGradient(colors.map { it as Color })

    @JvmStatic
    fun height(modifier: Modifier, heightDp: Float): Modifier = modifier.height(heightDp.dp)

    @JvmStatic
    fun size(modifier: Modifier, sizeDp: Float): Modifier = modifier.size(sizeDp.dp)

    @JvmStatic
    fun padding(modifier: Modifier, startDp: Float, topDp: Float, endDp: Float, bottomDp: Float): Modifier =
        modifier.padding(start = startDp.dp, top = topDp.dp, end = endDp.dp, bottom = bottomDp.dp)

    @JvmStatic
    fun padding(modifier: Modifier, allDp: Float): Modifier = modifier.padding(allDp.dp)

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** modifier.clickable(onClick = onClick), enabled, with no label or role. */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    @JvmStatic
    fun roundedCornerShape(radiusDp: Float): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)

    @JvmStatic
    fun spacedBy(spaceDp: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(spaceDp.dp)

    @JvmStatic
    fun scaleIn(animationSpec: FiniteAnimationSpec<Float>, initialScale: Float, pivotX: Float, pivotY: Float): EnterTransition =
        scaleIn(animationSpec, initialScale, TransformOrigin(pivotX, pivotY))

    @JvmStatic
    fun scaleOut(animationSpec: FiniteAnimationSpec<Float>, targetScale: Float, pivotX: Float, pivotY: Float): ExitTransition =
        scaleOut(animationSpec, targetScale, TransformOrigin(pivotX, pivotY))
}
