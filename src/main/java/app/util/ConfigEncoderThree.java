/*
 * A singleton ObjectEncoder whose encode always throws the exception that
 * ComposeFunctions.missingEncoder builds for the value.
 */
package app.util;

import common.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import support.EncoderRegistry;

public final class ConfigEncoderThree implements ObjectEncoder {
   public static final ConfigEncoderThree INSTANCE = new ConfigEncoderThree();

   @Override
   public final void encode(Object value, Object context) {
      throw ComposeFunctions.missingEncoder(value);
   }

   static {
      // The first time the class is initialized, registers three Tagged configurations,
      // AppVersionStore 1, 2 and 3 with Priority.DEFAULT, in that order.
      EncoderRegistry.register(
            EncoderRegistry.configFor(Tagged.class, new AppVersionStore(1, Priority.DEFAULT))
      );
      EncoderRegistry.register(
            EncoderRegistry.configFor(Tagged.class, new AppVersionStore(2, Priority.DEFAULT))
      );
      EncoderRegistry.register(
            EncoderRegistry.configFor(Tagged.class, new AppVersionStore(3, Priority.DEFAULT))
      );
   }
}
