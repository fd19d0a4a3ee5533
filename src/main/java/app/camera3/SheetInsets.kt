@file:JvmName("SheetInsets")
package app.camera3

import com.google.android.material.bottomsheet.BottomSheetBehavior

/*
 * The bottom sheet's own window-insets state, which StateHolder's insets listener (the sheet's
 * insets handling) reads and writes. BottomSheetBehavior keeps it in private fields, reached here
 * by name; a field this Material version lacks (the margin flags) reads as false/0 and ignores
 * writes.
 */

private fun field(name: String) =
    try {
        BottomSheetBehavior::class.java.getDeclaredField(name).apply { isAccessible = true }
    } catch (e: NoSuchFieldException) {
        null
    }

private fun BottomSheetBehavior<*>.readInt(name: String): Int = field(name)?.getInt(this) ?: 0
private fun BottomSheetBehavior<*>.writeInt(name: String, value: Int) { field(name)?.setInt(this, value) }
private fun BottomSheetBehavior<*>.readFlag(name: String): Boolean = field(name)?.getBoolean(this) ?: false

internal var BottomSheetBehavior<*>.insetTop: Int
    get() = readInt("insetTop")
    set(value) = writeInt("insetTop", value)

internal var BottomSheetBehavior<*>.insetBottom: Int
    get() = readInt("insetBottom")
    set(value) = writeInt("insetBottom", value)

internal var BottomSheetBehavior<*>.gestureInsetBottom: Int
    get() = readInt("gestureInsetBottom")
    set(value) = writeInt("gestureInsetBottom", value)

internal val BottomSheetBehavior<*>.paddingBottomSystemWindowInsets: Boolean get() = readFlag("paddingBottomSystemWindowInsets")
internal val BottomSheetBehavior<*>.paddingLeftSystemWindowInsets: Boolean get() = readFlag("paddingLeftSystemWindowInsets")
internal val BottomSheetBehavior<*>.paddingRightSystemWindowInsets: Boolean get() = readFlag("paddingRightSystemWindowInsets")
internal val BottomSheetBehavior<*>.marginLeftSystemWindowInsets: Boolean get() = readFlag("marginLeftSystemWindowInsets")
internal val BottomSheetBehavior<*>.marginRightSystemWindowInsets: Boolean get() = readFlag("marginRightSystemWindowInsets")
internal val BottomSheetBehavior<*>.marginTopSystemWindowInsets: Boolean get() = readFlag("marginTopSystemWindowInsets")

/** Recomputes the sheet's peek height after its insets changed (the behavior's updatePeekHeight). */
internal fun BottomSheetBehavior<*>.Q() {
    BottomSheetBehavior::class.java.getDeclaredMethod("updatePeekHeight", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, false)
}
