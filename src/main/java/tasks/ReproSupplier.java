/*
 * Zero-argument function whose shared INSTANCE returns a new ScreenshotSubmitter on each call;
 * ScreenshotSubmitter passes it to LazyFactory.create.
 */
package tasks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReproSupplier extends Lambda implements Function0 {
   public static final ReproSupplier INSTANCE = new ReproSupplier(0);

   @Override
   public final Object invoke() {
      return new ScreenshotSubmitter();
   }

   public ReproSupplier(int arity) {
      super(arity);
   }
}
