/*
 * Suspends until the state's alpha animation to 1.0 finishes or is cancelled.
 */
package app.ui.animation

internal suspend fun animateSecondaryIndicator(state: SwipeToDismissState) {
  val animatable = state.alpha
  animatable.animateTo(
    1.0f,
    b0.d_2.p(225, 2, b0.z_2.b)
  )
}
