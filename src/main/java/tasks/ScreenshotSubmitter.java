/*
 * Submits screenshot work to the IO executor. submitScreenshot captures the current time and
 * builds a DiscountsFragment task from the drawable, that time, this submitter, the provider and
 * the root view. It returns the Future from the submission.
 */
package tasks;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.concurrent2.IoExecutor;
import instabug.util.SafeLazy;
import app.util.LazyFactory;

import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotSubmitter {
   public static final SafeLazy executor$delegate = LazyFactory.create(ReproSupplier.INSTANCE);

   public final Future submitScreenshot(
      CameraMoveRunnable screenshotProvider, View rootView, Drawable screenshotPng
   ) {
      long currentTimeMillis = System.currentTimeMillis();
      Future future = IoExecutor.submit(new DiscountsFragment(screenshotPng, currentTimeMillis, this, screenshotProvider, rootView));
      // Throws if the submission returned null.
      Intrinsics.checkNotNullExpressionValue(future, "submitIOTask {\n         …           this\n        }");
      return future;
   }
}
