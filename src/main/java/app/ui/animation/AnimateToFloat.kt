/*
 * Animates the owner's indicator to any target with a spec the caller supplies, and suspends until
 * it settles or is cancelled.
 */
package app.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

private suspend fun animateToFloat(
  owner: TabMediator,
  targetValue: Float,
  animationSpec: AnimationSpec<Float>,
) {
  // Generic types are erased, so this cast checks only that indicator is an Animatable.
  val indicator = owner.indicator as Animatable<Float, AnimationVector1D>
  indicator.animateTo(targetValue, animationSpec)
}
