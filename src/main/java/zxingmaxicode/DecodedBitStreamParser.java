package zxingmaxicode;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * MaxiCode symbol map and character sets for app.maxicode.MaxiCodeDecoder. ZXing
 * (com.google.zxing:core) keeps them, and its message decoding, private in
 * com.google.zxing.maxicode.decoder; they are read from there so ZXing's own data does the work.
 */
public final class DecodedBitStreamParser {
    private static final String ZXING_PACKAGE = "com.google.zxing.maxicode.decoder.";

    /** For each of the 33 rows and 30 columns, the bit index of the module, or a negative value. */
    public static final int[][] BITNR = (int[][]) staticField("BitMatrixParser", "BITNR");

    /** The five MaxiCode code sets, 64 characters each, control codes included. */
    public static final String[] SETS = (String[]) staticField("DecodedBitStreamParser", "SETS");

    private static final Method GET_MESSAGE = staticMethod("DecodedBitStreamParser", "getMessage",
            byte[].class, int.class, int.class);

    private DecodedBitStreamParser() {
    }

    /**
     * Reads the bits at the given 1-based bit positions (6 bits per codeword, most significant
     * first) as an unsigned number, the first position being the most significant bit.
     */
    public static int getInt(byte[] bytes, byte[] bitPositions) {
        int value = 0;
        for (byte position : bitPositions) {
            int bit = position - 1;
            value = (value << 1) | ((bytes[bit / 6] >> (5 - bit % 6)) & 1);
        }
        return value;
    }

    /** Decodes len codewords from start through the code sets into text. */
    public static String getMessage(byte[] bytes, int start, int len) {
        try {
            return (String) GET_MESSAGE.invoke(null, bytes, start, len);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object staticField(String className, String name) {
        try {
            Field field = Class.forName(ZXING_PACKAGE + className).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ZXing MaxiCode table missing: " + name, e);
        }
    }

    private static Method staticMethod(String className, String name, Class<?>... types) {
        try {
            Method method = Class.forName(ZXING_PACKAGE + className).getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ZXing MaxiCode decoder missing: " + name, e);
        }
    }
}
