/*
 * Suspends until the state's scale animation to 1.0 finishes or is cancelled.
 */
package app.ui.animation

internal suspend fun animateIndicatorOut(state: SwipeToDismissState) {
  val animatable = state.scale
  animatable.animateTo(
    1.0f,
    b0.d_2.p(225, 2, b0.z_2.a)
  )
}
