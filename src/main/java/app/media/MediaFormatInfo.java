package app.media;

/** The format of a media track as the codec selection sees it (its sample MIME type). */
public final class MediaFormatInfo {
    public final String sampleMimeType;

    public MediaFormatInfo(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
