package emoji;

import android.text.TextPaint;

/** Measures text with a paint to decide whether the font draws an emoji. */
public class TextMeasurer {
    public static final ThreadLocal builderCache = new ThreadLocal();
    public final TextPaint paint;

    public TextMeasurer() {
        this.paint = new TextPaint();
        this.paint.setTextSize(10.0f);
    }
}
