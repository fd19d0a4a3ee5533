package b0

/** Compose's AnimationSpec under its shrunk name. */
typealias p0_2<T> = androidx.compose.animation.core.AnimationSpec<T>
