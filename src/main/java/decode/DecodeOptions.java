package decode;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;

/**
 * Sizes an image as it is decoded: the target width and height (Glide's header-decoded
 * listener), with the decode options.
 */
public final class DecodeOptions implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final Options options;

    public DecodeOptions(int width, int height, Options options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        int sourceWidth = info.getSize().getWidth();
        int sourceHeight = info.getSize().getHeight();
        if (width > 0 && height > 0 && sourceWidth > 0 && sourceHeight > 0) {
            float scale = Math.min((float) width / sourceWidth, (float) height / sourceHeight);
            if (scale < 1f) {
                decoder.setTargetSize(Math.round(sourceWidth * scale), Math.round(sourceHeight * scale));
            }
        }
    }
}
