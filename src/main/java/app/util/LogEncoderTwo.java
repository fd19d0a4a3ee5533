/*
 * A singleton ObjectEncoder whose encode always throws via ComposeFunctions.missingEncoder, so no
 * value is written.
 */
package app.util;

import common.ComposeFunctions;
import com.google.firebase.encoders.ObjectEncoder;
import support.EncoderRegistry;

public final class LogEncoderTwo implements ObjectEncoder {
   public static final LogEncoderTwo INSTANCE = new LogEncoderTwo();

   @Override
   public final void encode(Object value, Object context) {
      throw ComposeFunctions.missingEncoder(value);
   }

   static {
      // Registers two Tagged configurations, AppVersionStore 1 then 2, both with Priority.DEFAULT,
      // once at class initialization.
      EncoderRegistry.register(
            EncoderRegistry.configFor(Tagged.class, new AppVersionStore(1, Priority.DEFAULT))
      );
      EncoderRegistry.register(
            EncoderRegistry.configFor(Tagged.class, new AppVersionStore(2, Priority.DEFAULT))
      );
   }
}
