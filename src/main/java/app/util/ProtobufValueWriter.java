/*
 * Serializes objects into protobuf wire format on the out stream. Each field number comes from the
 * Tagged property of its FieldDescriptor and is shifted left three bits with the wire type in the
 * low bits. writeObject dispatches on the value's runtime type to string, numeric, repeated and
 * nested writers. Nested values go through writeNested, which swaps out for a CountingStream to
 * measure the length and then encodes again for real, so nested encoders must write only through
 * this writer. Every add overload passes true for the skip flag, so zero, false and empty values
 * are omitted at the top level.
 */
package app.util;

import app.common.EncoderRegistry;
import app.core.Helpers;
import app.encoders.Encoder;
import app.encoders.EncoderWrapper;
import app.encoders.EncodingException;
import app.encoders.EventHandler;
import app.encoders.FieldDescriptor;
import app.encoders.ObjectEncoderContext;
import app.encoders.io.CountingStream;
import app.encoders.io.ReusableValueContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufValueWriter implements ObjectEncoderContext {
    public static final Charset utf8Charset = Charset.forName("UTF-8");
    /**
     * Descriptors named key and value carrying field numbers 1 and 2 with the default encoding
     * policy.
     */
    public static final FieldDescriptor keyDescriptor = new FieldDescriptor("key", Helpers.unmodifiableCopy(EncoderRegistry.newPropertyMap(Tagged.class, new Handler2(1, DefaultPolicy.DEFAULT))));
    public static final FieldDescriptor valueDescriptor = new FieldDescriptor("value", Helpers.unmodifiableCopy(EncoderRegistry.newPropertyMap(Tagged.class, new Handler2(2, DefaultPolicy.DEFAULT))));
    /**
     * Encoder applied to each entry when writeObject meets a Map.
     */
    public static final MapEntryEncoder nullFallback = new MapEntryEncoder(0);
    /**
     * Shared by every value-encoder call; writeObject resets its fields before each use, so it
     * must not be held across calls.
     */
    public final ReusableValueContext reusableContext = new ReusableValueContext(this, 1);
    public OutputStream out;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;

    public ProtobufValueWriter(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2, MapEntryEncoder mapEntryEncoder) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = mapEntryEncoder;
    }

    /**
     * Returns the bare field number, not yet combined with a wire type.
     */
    public static int fieldNumber(FieldDescriptor fieldDescriptor) {
        Tagged tagged = (Tagged) fieldDescriptor.getProperty(Tagged.class);
        if (tagged != null) {
            return ((Handler2) tagged).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override // ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        writeInt(fieldDescriptor, i, true);
        return this;
    }

    @Override // ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        writeLong(fieldDescriptor, j, true);
        return this;
    }

    @Override // ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double d) throws IOException {
        writeDouble(fieldDescriptor, d, true);
        return this;
    }

    /**
     * False maps to 0, which the skip flag omits, so only true reaches the stream.
     */
    @Override // ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        writeInt(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }

    /**
     * Wire type 1 followed by eight little-endian bytes; field 3 gives the key byte 3<<3|1 = 25.
     * The zero test also matches -0.0, since -0.0 == 0.0 in Java, while NaN is never skipped.
     */
    public final void writeDouble(FieldDescriptor fieldDescriptor, double d, boolean z) throws IOException {
        if (z && d == 0.0d) {
            return;
        }
        writeVarint32(fieldNumber(fieldDescriptor) << 3 | 1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
    }

    /**
     * The order of checks decides the encoding: Double and Float come before Number so they stay
     * fixed-width, every other Number becomes a long, and registered encoders are matched by exact
     * runtime class only after the built-in kinds, so a subclass of a registered class does not
     * match that registration.
     */
    public final void writeObject(FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes, so
            // its prefix is 2.
            if (z && charSequence.length() == 0) {
                return;
            }
            writeVarint32(fieldNumber(fieldDescriptor) << 3 | 2);
            byte[] bytes = charSequence.toString().getBytes(utf8Charset);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            // Elements become repeated fields under the same number with skipping off, so zeros
            // and empty strings in a list are kept; null elements are still dropped by the first
            // check.
            for (Object obj2 : (Collection) obj) {
                writeObject(fieldDescriptor, obj2, false);
            }
            return;
        }
        if (obj instanceof Map) {
            // Each entry is written as its own nested message, kept even when empty.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                writeNested(nullFallback, fieldDescriptor, entry, false);
            }
            return;
        }
        if (obj instanceof Double) {
            writeDouble(fieldDescriptor, ((Double) obj).doubleValue(), z);
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            // Wire type 5 followed by four little-endian bytes; as with doubles, -0.0f counts as
            // zero.
            if (!z || floatValue != 0.0f) {
                writeVarint32(fieldNumber(fieldDescriptor) << 3 | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
            return;
        }
        if (obj instanceof Number) {
            // Integer, Long, Short and any other Number not matched above are widened to long and
            // use the field's integer encoding.
            writeLong(fieldDescriptor, ((Number) obj).longValue(), z);
            return;
        }
        if (obj instanceof Boolean) {
            writeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            // Same layout as a string, but the bytes are written without charset conversion.
            if (z && bArr.length == 0) {
                return;
            }
            writeVarint32(fieldNumber(fieldDescriptor) << 3 | 2);
            writeVarint32(bArr.length);
            this.out.write(bArr);
            return;
        }
        HashMap hashMap = this.objectEncoders;
        Class<?> cls = obj.getClass();
        EventHandler eventHandler = (EventHandler) hashMap.get(cls);
        if (eventHandler != null) {
            writeNested(eventHandler, fieldDescriptor, obj, z);
            return;
        }
        HashMap hashMap2 = this.valueEncoders;
        Class<?> cls2 = obj.getClass();
        Encoder encoderWrapper = (EncoderWrapper) hashMap2.get(cls2);
        if (encoderWrapper != null) {
            // Reset before reuse: encoded is cleared and the target field and skip flag are set
            // for this value.
            ReusableValueContext reusableValueContext = this.reusableContext;
            reusableValueContext.encoded = false;
            reusableValueContext.field = fieldDescriptor;
            reusableValueContext.skipDefault = z;
            encoderWrapper.encode(obj, reusableValueContext);
            return;
        }
        if (obj instanceof RouteContinuation) {
            // Number and ordinal ignore the caller's flag and always skip zero, so the first enum
            // constant is never written.
            writeInt(fieldDescriptor, ((RouteContinuation) obj).getNumber(), true);
            return;
        }
        if (obj instanceof Enum) {
            writeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
        } else {
            // Anything else goes to the fallback encoder as a nested message.
            writeNested(this.fallbackEncoder, fieldDescriptor, obj, z);
        }
    }

    @Override // ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        writeObject(fieldDescriptor, obj, true);
        return this;
    }

    /**
     * The encoding ordinal selects the layout: 0 writes a plain varint, 1 a zigzag varint, 2 four
     * fixed little-endian bytes with wire type 5, and any other ordinal writes nothing. The zero
     * check runs before the Tagged lookup, so a zero on an untagged field throws nothing.
     */
    public final void writeInt(FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return;
        }
        Tagged tagged = (Tagged) fieldDescriptor.getProperty(Tagged.class);
        if (tagged == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        Handler2 handler2 = (Handler2) tagged;
        int ordinal = handler2.encoding.ordinal();
        int i2 = handler2.tag;
        if (ordinal == 0) {
            writeVarint32(i2 << 3);
            writeVarint32(i);
            return;
        }
        if (ordinal == 1) {
            writeVarint32(i2 << 3);
            // Zigzag maps signed to unsigned, -1 to 1, 1 to 2, -2 to 3: for -1, (-2) ^ (-1) = 1. A
            // plain varint of a negative int takes five bytes.
            writeVarint32((i + i) ^ (i >> 31));
        } else {
            if (ordinal != 2) {
                return;
            }
            writeVarint32((i2 << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
        }
    }

    /**
     * Same ordinal scheme for longs, with the fixed layout as eight bytes under wire type 1; a
     * negative plain varint takes ten bytes.
     */
    public final void writeLong(FieldDescriptor fieldDescriptor, long j, boolean z) throws IOException {
        if (z && j == 0) {
            return;
        }
        Tagged tagged = (Tagged) fieldDescriptor.getProperty(Tagged.class);
        if (tagged == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        Handler2 handler2 = (Handler2) tagged;
        int ordinal = handler2.encoding.ordinal();
        int i = handler2.tag;
        if (ordinal == 0) {
            writeVarint32(i << 3);
            writeVarint64(j);
            return;
        }
        if (ordinal == 1) {
            writeVarint32(i << 3);
            // Zigzag on 64 bits: -3 gives (-6) ^ (-1) = 5.
            writeVarint64((j + j) ^ (j >> 63));
        } else {
            if (ordinal != 2) {
                return;
            }
            writeVarint32((i << 3) | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
        }
    }

    /**
     * The encoder runs twice, first into the CountingStream for the length and then into the real
     * stream, so it must produce identical output both times or the prefix will not match. Each
     * nesting level repeats this, so a value nested three deep is encoded eight times.
     */
    public final void writeNested(EventHandler eventHandler, FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        CountingStream countingStream = new CountingStream(1);
        countingStream.length = 0L;
        long j;
        try {
            // measure the encoded length first, then write it as a length-delimited field
            OutputStream outputStream = this.out;
            this.out = countingStream;
            try {
                eventHandler.encode(obj, this);
            } finally {
                // Restoring out in finally keeps later writes on the real stream even when the
                // encoder throws.
                this.out = outputStream;
            }
            j = countingStream.length;
        } catch (Throwable th) {
            try {
                countingStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        countingStream.close();
        // An empty nested value is omitted only when skipping is on; map entries and list elements
        // pass false and keep it.
        if (z && j == 0) {
            return;
        }
        writeVarint32(fieldNumber(fieldDescriptor) << 3 | 2);
        writeVarint64(j);
        eventHandler.encode(obj, this);
    }

    public final void writeVarint32(int i) throws IOException {
        // Seven bits per byte, low bits first, high bit set on every byte but the last: 300
        // becomes 0xAC 0x02. The unsigned shift makes negative values end after five bytes.
        while ((i & (-128)) != 0) {
            this.out.write((i & 127) | 128);
            i >>>= 7;
        }
        this.out.write(i & 127);
    }

    public final void writeVarint64(long j) throws IOException {
        // Same scheme on 64 bits; -1 takes ten bytes.
        while ((j & (-128)) != 0) {
            this.out.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.out.write(((int) j) & 127);
    }
}
