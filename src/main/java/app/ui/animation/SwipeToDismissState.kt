/*
 * Holds three float animatables for a swipe indicator and runs a fixed two-phase sequence on them.
 * runSequence first launches the offset, scale and alpha animations toward 1.0 side by side. It
 * then marks isDragging true and suspends on the mutex until the mutex is released elsewhere.
 * Finally it fades offset back to 0.
 */
package app.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.launch

internal class SwipeToDismissState(
  startAnchor: TimeStamp?,
  velocityThreshold: Float,
  enabled: Boolean,
) {
    /**
     * Both the entry animation and the fade-out act on this value, so the two phases share it.
     */
    val offset: Animatable<Float, AnimationVector1D> = b0.d_2.a()
    private var lastValue: Float? = null
    val scale: Animatable<Float, AnimationVector1D> = b0.d_2.a()
    private var startAnchor: TimeStamp? = startAnchor

    val alpha: Animatable<Float, AnimationVector1D> = b0.d_2.a()
    private val velocityThreshold: Float = velocityThreshold
    private val enabled: Boolean = enabled
    private val mutex: Mj.n_2 = Mj.n_2(true).also { it.R(null) }
    val isDragging: x0.d0_2<Boolean> = x0.d_2.J(false, x0.Q_2.f)

    private val isPending: x0.d0_2<Boolean> = x0.d_2.J(false, x0.Q_2.f)
    private var pendingAnchor: TimeStamp? = null

    suspend fun runSequence() {
      Mj.A_2.f {
        launch { animateIndicatorIn(this@SwipeToDismissState) }
        launch { animateIndicatorOut(this@SwipeToDismissState) }
        launch { animateSecondaryIndicator(this@SwipeToDismissState) }
      }
      // This is set after the first phase's block returns and before waiting on the mutex.
      this.isDragging.setValue(true)
      // Suspends until the signal is completed elsewhere
      mutex.o()
      Mj.A_2.f {
        launch { fadeOutProgress(this@SwipeToDismissState) }
      }
    }
}
