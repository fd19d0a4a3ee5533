package helpers;

import java.util.Iterator;

/** Small static helpers the shrinker gathered here: string joining and a failed element cast. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The error for a collection whose elements can't be of the type it is read as: takes the
     * next element and names its class.
     */
    public static ClassCastException toThrowable(Iterator iterator) {
        Object element = iterator.next();
        return new ClassCastException((element == null ? "null" : element.getClass().getName()) + " cannot be cast to the collection's element type");
    }
}
