package app.headers;

/** The ICY (internet radio) headers of a stream: a stream that has them is live and cannot seek. */
public final class StreamHeaders {
    public final String name;
    public final int bitrate;

    public StreamHeaders(String name, int bitrate) {
        this.name = name;
        this.bitrate = bitrate;
    }
}
