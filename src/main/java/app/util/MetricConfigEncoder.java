/*
 * Encoder that builds property maps for tags 1 and 2 when the class loads, while encode rejects
 * every call by throwing the exception Failures.unexpected builds for the given object.
 */
package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import app.errors.Failures;
import app.registry.EncoderRegistry;

public final class MetricConfigEncoder implements ObjectEncoder {
   public static final MetricConfigEncoder INSTANCE = new MetricConfigEncoder();

   static {
      EncoderRegistry.toProperties(EncoderRegistry.mapOf(EventType.class, new AppVersionStore(1, Priority.DEFAULT)));
      EncoderRegistry.toProperties(EncoderRegistry.mapOf(EventType.class, new AppVersionStore(2, Priority.DEFAULT)));
   }

   @Override
   public final void encode(Object var1, Object var2) {
      throw Failures.unexpected(var1);
   }
}
