package app.util;

/** The options a transport session is kept under: the payload format (0 JSON, else protobuf). */
public class TransportOptions {
    public final int format;

    public TransportOptions(int format) {
        this.format = format;
    }
}
