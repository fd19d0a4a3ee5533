package images;

import android.widget.ImageView;

/**
 * The image view a loaded bitmap is shown in (null once the view is gone).
 */
public final class ImageHolder {
    public ImageView imageView;

    public ImageHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
