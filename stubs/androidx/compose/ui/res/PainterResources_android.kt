// Stand-in for Compose UI's painterResource (androidx.compose.ui:ui, Android build only; Maven
// Central serves the desktop build here). Written in Kotlin because Painter's abstract members
// carry mangled names that Java cannot override. It loads the Android drawable through the
// composition's LocalContext and reports its intrinsic size; it cannot paint an Android drawable
// on the desktop canvas, so it draws nothing. The composable's Composer parameters are spelled
// out, since no Compose compiler plugin runs here.
@file:JvmName("PainterResources_androidKt")
@file:OptIn(InternalComposeApi::class)

package androidx.compose.ui.res

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

fun painterResource(id: Int, composer: Composer, changed: Int): Painter {
    val context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())
    composer.startReplaceGroup(-1303917434)
    val remembered = composer.rememberedValue()
    val painter = if (remembered is DrawableResourcePainter && remembered.id == id) {
        remembered
    } else {
        DrawableResourcePainter(id, context.getDrawable(id)).also { composer.updateRememberedValue(it) }
    }
    composer.endReplaceGroup()
    return painter
}

/** A painter that holds an Android drawable resource and reports its size. */
class DrawableResourcePainter(val id: Int, val drawable: Drawable?) : Painter() {
    override val intrinsicSize: Size
        get() {
            val d = drawable ?: return Size.Unspecified
            val w = d.intrinsicWidth
            val h = d.intrinsicHeight
            return if (w > 0 && h > 0) Size(w.toFloat(), h.toFloat()) else Size.Unspecified
        }

    override fun DrawScope.onDraw() {
    }
}
