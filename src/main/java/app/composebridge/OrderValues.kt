package app.composebridge

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * More Java entry points (beside ComposeValues) for non-composable Compose functions and values
 * whose JVM names Java cannot spell, used by the order screens' shrunk-name forwarders: Dp is
 * passed as a Float, Color as its packed Long, TextAlign and BlendMode as their Int values.
 */
object OrderValues {
    @JvmStatic
    fun paddingValues(allDp: Float): PaddingValues = PaddingValues(allDp.dp)

    @JvmStatic
    fun paddingValues(horizontalDp: Float, verticalDp: Float): PaddingValues = PaddingValues(horizontalDp.dp, verticalDp.dp)

    /** modifier.clickable(enabled, onClickLabel, onClick = onClick), no role. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit): Modifier =
        modifier.clickable(enabled = enabled, onClickLabel = onClickLabel, onClick = onClick)

    /** modifier.border(width, brush, shape). */
    @JvmStatic
    fun border(modifier: Modifier, widthDp: Float, brush: Brush, shape: Shape): Modifier = modifier.border(widthDp.dp, brush, shape)

    /** SolidColor(color) as a Brush. */
    @JvmStatic
    fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))

    /** expandVertically() with its default spec, as the order screens' expandable sections enter. */
    @JvmStatic
    fun expandVertically(): EnterTransition = androidx.compose.animation.expandVertically()

    /** shrinkVertically() with its default spec, as the order screens' expandable sections leave. */
    @JvmStatic
    fun shrinkVertically(): ExitTransition = androidx.compose.animation.shrinkVertically()

    @JvmStatic
    fun transparent(): Long = Color.Transparent.value.toLong()

    /** KeyboardOptions(keyboardType, imeAction) by their values (1 Text ... ; 7 Done), other options default. */
    @JvmStatic
    fun keyboardOptions(keyboardType: Int, imeAction: Int): KeyboardOptions {
        val types = listOf(
            KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
            KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal
        )
        val actions = listOf(
            ImeAction.Unspecified, ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search, ImeAction.Send,
            ImeAction.Previous, ImeAction.Next, ImeAction.Done
        )
        return KeyboardOptions(
            keyboardType = types.firstOrNull { it.hashCode() == keyboardType } ?: KeyboardType.Unspecified,
            imeAction = actions.firstOrNull { it.hashCode() == imeAction } ?: ImeAction.Unspecified
        )
    }

    /** KeyboardActions(onDone = onDone). */
    @JvmStatic
    fun keyboardActions(onDone: (KeyboardActionScope) -> Unit): KeyboardActions = KeyboardActions(onDone = { onDone(this) })

    /** TextFieldValue(text) with the cursor at the start and no composition. */
    @JvmStatic
    fun textFieldValue(text: String): TextFieldValue = TextFieldValue(text)

    /** modifier.verticalScroll(state). */
    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    fun white(): Long = Color.White.value.toLong()

    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** The TextAlign (boxed) whose value is [value] (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
    @JvmStatic
    fun textAlign(value: Int): Any? = TextAlign.values().firstOrNull { it.hashCode() == value }

    /** ColorFilter.tint(color, blendMode) for the BlendMode whose value is [blendMode] (5 = SrcIn). */
    @JvmStatic
    fun tint(color: Long, blendMode: Int): ColorFilter {
        val modes = listOf(
            BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
            BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
            BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
            BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
            BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity
        )
        return ColorFilter.tint(Color(color.toULong()), modes.firstOrNull { it.hashCode() == blendMode } ?: BlendMode.SrcIn)
    }
}
