/*
 * Builds Android ValueAnimators for view effects and does key lookups on coroutine context
 * elements. Each animator factory gives a ValueAnimator a start and end value, a duration and an
 * interpolator, then attaches an update listener. The factories only return the animator and never
 * start it, so the caller must call start(). The three context helpers treat one element as a
 * context with a single entry: a matching key finds or removes it, and combining folds another
 * context onto it unless that context is ConfigCoroutineContext.INSTANCE.
 */
package app.util;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.torlarel.bubbleactivebottomnavigation.view.RectangleView;

import animators.ColorUpdateListener;
import animators.FloatUpdateListener;
import kotlin.jvm.internal.Intrinsics;
import rj.ConfigCoroutineContext;
import coroutines.ContextCombiner;
import kotlin.coroutines.CoroutineContext;
import coroutines.CoroutineElement;
import coroutines.CoroutineKey;

public abstract class AnimatorUtils {
   /**
    * Returns the element itself only when its key equals the requested key, and null for any other
    * key; a null key fails the parameter check.
    */
   public static CoroutineElement getElement(CoroutineElement element, CoroutineKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return !Intrinsics.areEqual(element.getKey(), key) ? null : element;
   }

   /**
    * Removing the element's own key leaves ConfigCoroutineContext.INSTANCE, which is treated as
    * the empty result; any other key returns the element unchanged.
    */
   public static CoroutineContext minusKey(CoroutineElement element, CoroutineKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return Intrinsics.areEqual(element.getKey(), key) ? ConfigCoroutineContext.INSTANCE : element;
   }

   public static CoroutineContext combine(CoroutineElement element, CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // When context is ConfigCoroutineContext.INSTANCE the element is returned as is; otherwise
      // the context is folded with ContextCombiner.PLUS, starting from the element.
      return context != ConfigCoroutineContext.INSTANCE ? (CoroutineContext)context.fold(element, ContextCombiner.PLUS) : element;
   }

   /**
    * Animates a float from `from` to `to` over duration milliseconds; the FloatUpdateListener gets
    * 0 and a reference to this same animator.
    */
   public static final ValueAnimator scaleAnimator(final AppCompatImageView view, float from, float to, long duration, Interpolator animationInterpolator) {
      Intrinsics.checkNotNullParameter(animationInterpolator, "animationInterpolator");
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{from, to});
      animator.setDuration(duration);
      animator.setInterpolator(animationInterpolator);
      animator.addUpdateListener(
         new FloatUpdateListener(
            view,
            0,
            animator
         )
      );
      return animator;
   }

   /**
    * Same steps as scaleAnimator, but for a RectangleView, and FloatUpdateListener gets 1 instead
    * of 0.
    */
   public static final ValueAnimator scaleYAnimator(final RectangleView view, float from, float to, long duration, Interpolator animationInterpolator) {
      Intrinsics.checkNotNullParameter(animationInterpolator, "animationInterpolator");
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{from, to});
      animator.setDuration(duration);
      animator.setInterpolator(animationInterpolator);
      animator.addUpdateListener(
         new FloatUpdateListener(
            view,
            1,
            animator
         )
      );
      return animator;
   }

   /**
    * Fixed 123 ms linear color animation; ArgbEvaluator blends the two packed ARGB ints channel by
    * channel, and ColorUpdateListener gets 0 and the TextView.
    */
   public static ValueAnimator animateArgbText(final TextView view, int fromColor, int toColor) {
      LinearInterpolator interpolator = new LinearInterpolator();
      ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{fromColor, toColor});
      animator.setDuration(123L);
      animator.setInterpolator(interpolator);
      animator.addUpdateListener(new ColorUpdateListener(0, view));
      return animator;
   }

   /**
    * Differs from animateArgbText only in the view type and in passing 3 to ColorUpdateListener.
    */
   public static ValueAnimator animateArgbImage(final ImageView view, int fromColor, int toColor) {
      LinearInterpolator interpolator = new LinearInterpolator();
      ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{fromColor, toColor});
      animator.setDuration(123L);
      animator.setInterpolator(interpolator);
      animator.addUpdateListener(new ColorUpdateListener(3, view));
      return animator;
   }

   public static final ValueAnimator translationAnimator(final View view, float from, float to, long duration, Interpolator animationInterpolator) {
      Intrinsics.checkNotNullParameter(animationInterpolator, "animationInterpolator");
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{from, to});
      animator.setDuration(duration);
      animator.setInterpolator(animationInterpolator);
      // The float updates go to ColorUpdateListener with 2, not to FloatUpdateListener as in the
      // scale animators.
      animator.addUpdateListener(
         new ColorUpdateListener(
            2,
            view
         )
      );
      return animator;
   }
}
