// Stand-in for Coil's ImageRequest (io.coil-kt:coil, Android only; not on this class path): what
// to load (data: a URL, Uri, File or resource) for which context.
package coil.request;

import android.content.Context;

public final class ImageRequest {
    private final Context context;
    private final Object data;

    private ImageRequest(Context context, Object data) {
        this.context = context;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    public Object getData() {
        return data;
    }

    public static final class Builder {
        private final Context context;
        private Object data;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder data(Object data) {
            this.data = data;
            return this;
        }

        public ImageRequest build() {
            return new ImageRequest(context, data);
        }
    }
}
