/*
 * Suspends until the state's offset animation back to 0 finishes or is cancelled.
 */
package app.ui.animation

internal suspend fun fadeOutProgress(state: SwipeToDismissState) {
  val animatable = state.offset
  animatable.animateTo(
    0.0f,
    b0.d_2.p(150, 2, b0.z_2.b)
  )
}
