package util;

/**
 * Names of camera output target types, for logs.
 */
public final class TypeNames {
    private TypeNames() {
    }

    /** 1 preview, 2 video capture, 4 image capture, combinations joined with '|'. */
    public static String nameOf(int targets) {
        StringBuilder names = new StringBuilder();
        if ((targets & 1) != 0) {
            names.append("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.append(names.length() > 0 ? "|" : "").append("VIDEO_CAPTURE");
        }
        if ((targets & 4) != 0) {
            names.append(names.length() > 0 ? "|" : "").append("IMAGE_CAPTURE");
        }
        return names.length() > 0 ? names.toString() : "UNKNOWN";
    }
}
