/*
 * Suspends until the state's offset animation to 1.0 finishes or is cancelled.
 */
package app.ui.animation

internal suspend fun animateIndicatorIn(state: SwipeToDismissState) {
  val animatable = state.offset
  animatable.animateTo(
    1.0f,
    b0.d_2.p(75, 2, b0.z_2.b)
  )
}
