package ue;

import app.crypto.TextCodec;

/** The SDK's stored-text codec (shrunk name): c encrypts, a decrypts; forwards to app.crypto.TextCodec. */
public final class a_2 {
    private a_2() {
    }

    public static String c(int mode, String text) {
        return TextCodec.encode(mode, text);
    }

    public static String a(int mode, String text) {
        return TextCodec.decode(mode, text);
    }
}
