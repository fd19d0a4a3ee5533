/*
 * A singleton ObjectEncoder that never encodes: each encode call throws the exception returned by
 * ComposeFunctions.missingEncoder.
 */
package app.util;

import common.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import support.EncoderRegistry;

public final class ConfigEncoderThreeB implements ObjectEncoder {
   public static final ConfigEncoderThreeB INSTANCE = new ConfigEncoderThreeB();

   @Override
   public final void encode(Object value, Object context) {
      throw ComposeFunctions.missingEncoder(value);
   }

   static {
      // Class initialization registers three Tagged configurations in order, built from
      // AppVersionStore 1 to 3, all with Priority.DEFAULT.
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
