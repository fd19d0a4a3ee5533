package image;

import android.content.Context;

import coil.request.ImageRequest;

/** Project class (not a library class): Coil's ImageRequest.Builder as the shrunk screens fill it (data field, then build()). */
public final class ImageRequestBuilder {
    public final Context context;
    public Object data;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ImageRequest build() {
        return new ImageRequest.Builder(context).data(data).build();
    }
}
