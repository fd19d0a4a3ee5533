package app.media;

/** Checks on media MIME types ("video/avc" is video). */
public final class MimeTypeChecks {
    private MimeTypeChecks() {
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
