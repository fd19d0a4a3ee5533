/*
 * Encodes a RegionScore as five fields through an m8.EncoderContext. The static block builds one
 * descriptor per field, named after the field and tagged with Handler2 numbers 1 to 5 in field
 * order under the default policy. encode then adds the region's values against those descriptors
 * in the same order.
 */
package app.util;

import java.io.IOException;
import java.util.HashMap;

public final class RegionScoreSerializer implements com.google.firebase.encoders.ObjectEncoder {
   public static final RegionScoreSerializer INSTANCE = new RegionScoreSerializer();
   public static final m8.FieldDescriptor X_MIN;
   public static final m8.FieldDescriptor Y_MIN;
   public static final m8.FieldDescriptor X_MAX;
   public static final m8.FieldDescriptor Y_MAX;
   public static final m8.FieldDescriptor CONFIDENCE_SCORE;

   static {
      DefaultPolicy priority = DefaultPolicy.DEFAULT;
      // The properties variable is reassigned for each field; each map is a single Tagged.class
      // entry with the next Handler2 number.
      HashMap properties = v.EncoderRegistry.singletonMap(Tagged.class, new Handler2(1, priority));
      X_MIN = new m8.FieldDescriptor("xMin", C.MapUtils.unmodifiableCopy(properties));
      properties = v.EncoderRegistry.singletonMap(Tagged.class, new Handler2(2, priority));
      Y_MIN = new m8.FieldDescriptor("yMin", C.MapUtils.unmodifiableCopy(properties));
      properties = v.EncoderRegistry.singletonMap(Tagged.class, new Handler2(3, priority));
      X_MAX = new m8.FieldDescriptor("xMax", C.MapUtils.unmodifiableCopy(properties));
      properties = v.EncoderRegistry.singletonMap(Tagged.class, new Handler2(4, priority));
      Y_MAX = new m8.FieldDescriptor("yMax", C.MapUtils.unmodifiableCopy(properties));
      properties = v.EncoderRegistry.singletonMap(Tagged.class, new Handler2(5, priority));
      CONFIDENCE_SCORE = new m8.FieldDescriptor("confidenceScore", C.MapUtils.unmodifiableCopy(properties));
   }

   @Override
   public final void encode(Object event, Object encoder) throws IOException {
      // These casts throw ClassCastException if the encoder is given any other event or context
      // type.
      RegionScore region = (RegionScore)event;
      m8.EncoderContext context = (m8.EncoderContext)encoder;
      context.add(X_MIN, region.xMin);
      context.add(Y_MIN, region.yMin);
      context.add(X_MAX, region.xMax);
      context.add(Y_MAX, region.yMax);
      context.add(CONFIDENCE_SCORE, region.confidenceScore);
   }
}
