/*
 * A singleton ObjectEncoder with no encoding logic; each encode call throws the exception from
 * ComposeFunctions.missingEncoder.
 */
package app.util;

import common.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import support.EncoderRegistry;

public final class LogEncoderThreeC implements ObjectEncoder {
   public static final LogEncoderThreeC INSTANCE = new LogEncoderThreeC();

   @Override
   public final void encode(Object value, Object context) {
      throw ComposeFunctions.missingEncoder(value);
   }

   static {
      // When the class first initializes, three Tagged configurations built from AppVersionStore 1
      // to 3 with Priority.DEFAULT are registered in order.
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
