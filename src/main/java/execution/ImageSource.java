package execution;

import android.content.ClipDescription;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/** An image given to the app: its content uri, link uri, description, and a decoder for it. */
public interface ImageSource {
    Bitmap decodeBitmap(BitmapFactory.Options options);

    Uri getUri();

    Uri getFallbackUri();

    ClipDescription getClipDescription();

    Object getEmptyValue();
}
