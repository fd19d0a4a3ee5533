/*
 * An ObjectEncoder whose behavior is chosen by kind. Kind 0 writes a Map.Entry into a ValueEncoder
 * context as two fields, key then value; any other kind throws EncodingException naming the
 * value's class.
 */
package app.util;

import java.io.IOException;
import java.util.Map;

import encoding.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import encoding.ValueEncoder;

public final class MapEntryEncoder implements ObjectEncoder {
   public final int kind;
   
   public MapEntryEncoder(int kind){
      super();
      this.kind = kind;
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      switch (kind) {
         case 0:
            // value must be a Map.Entry and context a ValueEncoder, or these casts throw
            // ClassCastException.
            Map.Entry entry = (Map.Entry)value;
            ValueEncoder encoder = (ValueEncoder)context;
            FieldDescriptor keyField = FieldDescriptor.KEY;
            value = entry.getKey();
            encoder.encodeField(keyField, value);
            encoder.encodeField(FieldDescriptor.VALUE, entry.getValue());
            break;
         default:
            // Because of value.getClass(), a null value here throws NullPointerException instead
            // of the EncodingException.
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
      }
   }
}
