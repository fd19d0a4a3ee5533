package app.util;

/** Argument checks of the compact collections, and small conversions for stored columns. */
public final class IndexChecks {
    private IndexChecks() {
    }

    /** 1 for true, 0 for false, as SQLite stores booleans. */
    public static int toInt(boolean value) {
        return value ? 1 : 0;
    }

    /** The SQL value of a boolean: 1 or 0. */
    public static int toSqlValue(Boolean value) {
        return value != null && value ? 1 : 0;
    }

    /** The index when 0 <= index < size; otherwise IndexOutOfBoundsException. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(elementIndexMessage(index, size));
        }
        return index;
    }

    public static int checkIndex(int index, int size) {
        return checkElementIndex(index, size);
    }

    /** Passes when 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = positionIndexMessage(start, "start index", size);
            } else if (end < 0 || end > size) {
                message = positionIndexMessage(end, "end index", size);
            } else {
                message = "end index (" + end + ") must not be less than start index (" + start + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static String positionIndexMessage(int index, String desc, int size) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    static String elementIndexMessage(int index, int size) {
        if (index < 0) {
            return "index (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return "index (" + index + ") must be less than size (" + size + ")";
    }

    /** Throws IllegalStateException with the message when the state does not hold. */
    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
