/*
 * Animates the owner's indicator back to 0 with the given spec, and suspends until the animation
 * ends or is cancelled.
 */
package app.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

private suspend fun animateToZero(owner: TabMediator, animationSpec: AnimationSpec<Float>) {
  // If the indicator is not an Animatable, this cast throws ClassCastException.
  val indicator = owner.indicator as Animatable<Float, AnimationVector1D>
  indicator.animateTo(0f, animationSpec)
}
