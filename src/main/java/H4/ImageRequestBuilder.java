package H4;

import android.content.Context;

import coil.request.ImageRequest;

/** Project class (not a library class): Coil's ImageRequest.Builder as the item screen fills it (data in field c, then a() builds). */
public final class ImageRequestBuilder {
    public final Context context;
    /** The data to load (a URL). */
    public Object c;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    /** build(). */
    public ImageRequest a() {
        return new ImageRequest.Builder(context).data(c).build();
    }
}
