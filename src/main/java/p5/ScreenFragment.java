package p5;

import android.util.Base64;

import java.io.ByteArrayInputStream;

/**
 * Decodes image data out of a model string by kind: 7 = a "data:" URL with a base64 payload into an
 * InputStream (project class).
 */
public final class ScreenFragment {
    public final int kind;

    public ScreenFragment(int kind) {
        this.kind = kind;
    }

    public boolean handles(Object model) {
        return model instanceof String && ((String) model).startsWith("data:image");
    }

    public Object decode(String url) {
        int comma = url.indexOf(',');
        if (!url.startsWith("data:image") || comma == -1 || !url.substring(0, comma).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        return new ByteArrayInputStream(Base64.decode(url.substring(comma + 1), Base64.DEFAULT));
    }
}
