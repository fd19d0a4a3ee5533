/*
 * Animates the indicator rectangle of a BottomNavigationViewWithIndicator on each frame, moving
 * its center from a start x toward the target view's center and scaling its width, then redraws
 * the view.
 */
package app.navigation

import android.animation.ValueAnimator
import android.view.View
import com.torlarel.app.customView.BottomNavigationViewWithIndicator

class IndicatorAnimationListener(
    val navigationView: BottomNavigationViewWithIndicator,
    val startCenterX: Float,
    val targetView: View,
    val bottomOffset: Float,
    val bottomInset: Float
    ) : ValueAnimator.AnimatorUpdateListener {


    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The target position is read on every frame, so layout changes during the animation are
        // followed.
        val targetCenterX = targetView.left + targetView.width / 2f
        val currentValue = animator.animatedFraction
        val centerX = (targetCenterX * currentValue) + (startCenterX * (1 - currentValue))
        val scaleValue = animator.animatedValue as Float
        // Width derives from height: height 10, ratio 3 and scale 0.5 give width 15, half-width
        // 7.5.
        val halfWidth = (navigationView.indicatorHeight * scaleValue * navigationView.indicatorWidthRatio) / 2f
        navigationView.indicatorRect.set(
            centerX - halfWidth,
            navigationView.height - bottomOffset - navigationView.indicatorHeight,
            centerX + halfWidth,
            navigationView.height - bottomInset
        )
        navigationView.invalidate()
    }}
