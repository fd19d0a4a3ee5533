/*
 * Moves and resizes the bubble rectangle of a BottomNavigationBubbleAbove on each animator frame,
 * sliding its center from a start x toward the target view's center and redrawing.
 */
package app.navigation

import android.animation.ValueAnimator
import android.view.View
import com.torlarel.app.customView.BottomNavigationBubbleAbove

class BubbleAnimationListener(
    val navigationView: BottomNavigationBubbleAbove,
    val startCenterX: Float,
    val targetView: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val view = navigationView
        val targetCenterX = targetView.left + targetView.width / 2f
        val currentValue = animator.animatedFraction
        // Linear blend by fraction: start 100, target 300, fraction 0.25 gives 300*0.25 + 100*0.75
        // = 150.
        val centerX = (targetCenterX * currentValue) + (startCenterX * (1 - currentValue))
        // The animated value must be a Float scale, since the cast fails otherwise.
        val scaleValue = animator.animatedValue as Float
        val halfWidth = (view.bubbleSize * scaleValue) / 2f
        view.bubbleRect.set(
            centerX - halfWidth,
            view.bubbleTopOffset.toFloat(),
            centerX + halfWidth,
            (view.bubbleTopOffset + view.bubbleSize).toFloat()
        )
        view.invalidate()
    }}
