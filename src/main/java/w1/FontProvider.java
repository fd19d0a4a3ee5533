package w1;

import android.graphics.Typeface;

import androidx.compose.ui.text.font.FontWeight;


/**
 * The platform typefaces (shrunk name of Compose's Android-only PlatformTypefaces): c() the
 * default family, d() a generic family, at a weight and style.
 */
public interface FontProvider {
    Typeface c(FontWeight fontWeight, int style);

    Typeface d(FontFamilyName name, FontWeight fontWeight, int style);
}
