package fonts;

import android.graphics.Typeface;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;

/** Makes platform typefaces for Compose fonts (a family name, weight and style). */
public interface TypefaceFactory {
    Typeface createSansSerifTypeface(GenericFontFamily fontFamily, FontWeight fontWeight, int style);

    Typeface createDefaultTypeface(FontWeight fontWeight, int style);
}
