package encoders;

import java.io.IOException;

/** Where an ObjectEncoder writes an object's fields: add writes one field's value. */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
