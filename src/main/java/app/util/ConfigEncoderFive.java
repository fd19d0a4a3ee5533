/*
 * A singleton ObjectEncoder that encodes nothing: encode always throws the exception returned by
 * ComposeFunctions.missingEncoder. Its static initializer registers five Tagged configurations
 * with EncoderRegistry, built from AppVersionStore 1 to 5, each with Priority.DEFAULT.
 */
package app.util;

import common.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import support.EncoderRegistry;

public final class ConfigEncoderFive implements ObjectEncoder {
   public static final ConfigEncoderFive INSTANCE = new ConfigEncoderFive();

   @Override
   public final void encode(Object value, Object context) {
      // Every call ends here, so no value is ever written; the caller always gets the
      // missingEncoder exception.
      throw ComposeFunctions.missingEncoder(value);
   }

   static {
      // The five registrations run once, in order 1 to 5, when the class is first initialized, for
      // example on the first access to INSTANCE.
      EncoderRegistry.register(
            EncoderRegistry.configFor(Tagged.class, new AppVersionStore(1, Priority.DEFAULT))
      );
      EncoderRegistry.register(
            EncoderRegistry.configFor(Tagged.class, new AppVersionStore(2, Priority.DEFAULT))
      );
      EncoderRegistry.register(
            EncoderRegistry.configFor(Tagged.class, new AppVersionStore(3, Priority.DEFAULT))
      );
      EncoderRegistry.register(
            EncoderRegistry.configFor(Tagged.class, new AppVersionStore(4, Priority.DEFAULT))
      );
      EncoderRegistry.register(
            EncoderRegistry.configFor(Tagged.class, new AppVersionStore(5, Priority.DEFAULT))
      );
   }
}
