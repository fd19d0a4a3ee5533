/*
 * Encoder whose class initialisation builds property maps for tags 1 through 5 through
 * EncoderRegistry. encode rejects every call by throwing the exception Failures.unexpected builds
 * for the passed object. INSTANCE is the shared instance.
 */
package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import app.errors.Failures;
import app.registry.EncoderRegistry;

public final class SessionConfigEncoder implements ObjectEncoder {
   public static final SessionConfigEncoder INSTANCE = new SessionConfigEncoder();

   static {
      EncoderRegistry.toProperties(EncoderRegistry.mapOf(EventType.class, new AppVersionStore(1, Priority.DEFAULT)));
      EncoderRegistry.toProperties(EncoderRegistry.mapOf(EventType.class, new AppVersionStore(2, Priority.DEFAULT)));
      EncoderRegistry.toProperties(EncoderRegistry.mapOf(EventType.class, new AppVersionStore(3, Priority.DEFAULT)));
      EncoderRegistry.toProperties(EncoderRegistry.mapOf(EventType.class, new AppVersionStore(4, Priority.DEFAULT)));
      EncoderRegistry.toProperties(EncoderRegistry.mapOf(EventType.class, new AppVersionStore(5, Priority.DEFAULT)));
   }

   @Override
   public final void encode(Object var1, Object var2) {
      throw Failures.unexpected(var1);
   }
}
