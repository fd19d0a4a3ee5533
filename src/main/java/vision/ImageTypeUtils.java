/*
 * Static helpers that grow or shrink arrays, pull out a 5-bit field, and run lookups over a list
 * of HeaderParser objects. Each lookup asks the parsers in list order and stops at the first
 * answer other than -1 or UNKNOWN. The stream lookups reset the stream after every parser, and the
 * buffer lookup rewinds the buffer, so each parser starts reading from the same place.
 */
package vision;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import buffers.BufferUtils;

import collections.SetUtils;

import parsers.HeaderParser;

import pools.BytePool;

import streams.BufferedMarkStream;

public abstract class ImageTypeUtils {
    /**
     * Shifts right by offset and keeps the low five bits, so num 0xE0 with offset 5 gives 7.
     */
    public static final int extractBits(int num, int offset) {
        return (num >> offset) & 0x1F;
    }

    /**
     * Returns a new array two slots longer, with first at index and second at index + 1; for
     * length 4 and index 2 the result has length 6.
     */
    public static final Object[] insertPair(Object[] original, int index, Object
            first, Object second) {
        Object[] newArray = new Object[original.length + 2];
        SetUtils.copyRange(0, index, 6, original, newArray);
        SetUtils.copyRangeAt(index + 2, index, original.length, original, newArray);
        newArray[index] = first;
        newArray[index + 1] = second;
        return newArray;
    }

    /**
     * The array must hold at least two elements, because with fewer the new length is negative and
     * the allocation throws.
     */
    public static final Object[] removeTwoAt(int i, Object[] array) {
        Object[] newArray = new Object[array.length - 2];
        SetUtils.copyRange(0, i, 6, array, newArray);
        SetUtils.copyRangeAt(i, i + 2, array.length, array, newArray);
        return newArray;
    }

    /**
     * An empty array gives a length of -1, so the allocation throws.
     */
    public static final Object[] removeAt(int i, Object[] array) {
        Object[] newArray = new Object[array.length - 1];
        SetUtils.copyRange(0, i, 6, array, newArray);
        SetUtils.copyRangeAt(i, i + 1, array.length, array, newArray);
        return newArray;
    }

    /**
     * Returns -1 for a null stream, an empty list or when no parser matches.
     */
    public static int findParserIndex(ArrayList list, InputStream inputStream, BytePool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new BufferedMarkStream(inputStream, arrayPool);
        }
        // The read limit is 5242880 bytes, which is 5 MiB, and a parser that reads past it may
        // make reset fail.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) list.get(i);
            try {
                int result = parser.d(inputStream, arrayPool);
                if (result != -1) {
                    return result;
                }
            } finally {
                // Reset runs even after a match or an exception, so the next parser starts from
                // the marked position.
                inputStream.reset();
            }
        }
        return -1;
    }

    /**
     * Follows the same scheme as findParserIndex, with UNKNOWN meaning no match.
     */
    public static ImageHeaderParser$ImageType getImageType(ArrayList list,
                                                           InputStream inputStream, BytePool
                                                                   arrayPool) throws
            IOException {
        if (inputStream == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new BufferedMarkStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) list.get(i);
            try {
                ImageHeaderParser$ImageType type =
                        parser.c(inputStream);
                if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    public static ImageHeaderParser$ImageType getImageTypeFromBuffer(ArrayList list,
                                                                     ByteBuffer
                                                                             byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) list.get(i);
            try {
                ImageHeaderParser$ImageType type =
                        parser.a(byteBuffer);
                if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Position goes to 0, not back to where it was on entry, so the buffer ends at 0
                // whether or not a parser matched.
                AtomicReference bufferRef = BufferUtils.bufferRef;
                ((Buffer) byteBuffer).position(0);
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }
}
