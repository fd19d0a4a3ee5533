/*
 * Encodes a FormatHolder by writing its format as a single field, described by DESCRIPTOR, into
 * the encoder context.
 */
package app.util;

import java.io.IOException;
import java.util.HashMap;

import app.common.ErrorLogger;
import com.google.firebase.encoders.ObjectEncoder;
import app.encoders.FieldDescriptor;
import app.encoders.ObjectEncoderContext;
import app.registry.EncoderRegistry;

public final class SessionProtoEncoder implements ObjectEncoder {
   public static final SessionProtoEncoder INSTANCE = new SessionProtoEncoder();
   /**
    * Field named "format", whose properties for tag 1 are built during class initialisation.
    */
   public static final FieldDescriptor DESCRIPTOR;

   static {
      HashMap properties = EncoderRegistry.mapOf(EventType.class, new AppVersionStore(1, Priority.DEFAULT));
      DESCRIPTOR = new FieldDescriptor("format", ErrorLogger.asProperties(properties));
   }

   @Override
   public final void encode(Object var1, Object var2) throws IOException {
      // The casts throw ClassCastException unless the arguments are a FormatHolder and an
      // ObjectEncoderContext.
      FormatHolder holder = (FormatHolder)var1;
      ObjectEncoderContext context = (ObjectEncoderContext)var2;
      Format format = holder.format;
      context.add(DESCRIPTOR, format);
   }
}
