/*
 * Static helpers that pack two floats' raw IEEE 754 bits into one long, and copy an input stream
 * into an output stream through a fixed-size buffer, returning the number of bytes moved.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import constants.ConstantsHolder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class BinaryUtils {
    // Packs two floats into one long, the first one in the high 32 bits.
    public static final long packFloats(float f, float f2) {
        long floatToRawIntBits;
        int i = ConstantsHolder.value;
        floatToRawIntBits = Float.floatToRawIntBits(f2);
        // The mask keeps f2's bits unsigned in the low half. For -0.0f (bits 0x80000000), a plain
        // widening would sign-extend and fill the high 32 bits. With f = 1.0f and f2 = -0.0f, the
        // result is 0x3F80000080000000.
        return (floatToRawIntBits & 4294967295L) | (((long) Float.floatToRawIntBits(f)) << 32);
    }

    public static final long copyStream(InputStream inputStream, OutputStream outputStream, int i) throws IOException {
        long j;
        Intrinsics.checkNotNull(inputStream, "<this>");
        byte[] bArr = new byte[i];
        j = 0;
        // The loop stops only when read returns a negative count, meaning end of stream. Neither
        // stream is closed or flushed here. For example, 10000 bytes through a 4096-byte buffer
        // are written as 4096, 4096 and 1808.
        for (int read = inputStream.read(bArr); read >= 0; read = inputStream.read(bArr)) {
            outputStream.write(bArr, 0, read);
            j += read;
        }
        return j;
    }

    public static final long copyTo(InputStream inputStream, OutputStream outputStream, int i) throws IOException {
        return copyStream(inputStream, outputStream, i);
    }
}
