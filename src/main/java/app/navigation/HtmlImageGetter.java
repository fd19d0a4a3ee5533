package app.navigation;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Utils;

public final class HtmlImageGetter implements Html.ImageGetter {
    public final TextView textView;

    public HtmlImageGetter(TextView textView2) {
        this.textView = textView2;
    }

    /**
     * Always returns a drawable right away; the image fills in later from memory cache or the
     * network.
     */
    @Override
    public final Drawable getDrawable(String source) {
        ImageGetterDrawable holder = new ImageGetterDrawable(this);
        RequestCreator creator = Picasso.get().load(source);
        long started = System.nanoTime();
        // Picasso requires this call on the main thread and throws otherwise.
        Utils.checkMain();
        Picasso picasso = creator.picasso;
        if (creator.data.uri != null) {
            Request request = creator.createRequest(started);
            String key = Utils.createKey(request);
            // A memory-cache hit delivers the bitmap synchronously, before the drawable is
            // returned.
            if (MemoryPolicy.shouldReadFromMemoryCache(0)) {
                Bitmap bitmap = picasso.quickMemoryCacheCheck(key);
                if (bitmap != null) {
                    picasso.cancelRequest(holder);
                    Picasso.LoadedFrom loadedFrom = Picasso.LoadedFrom.MEMORY;
                    holder.a(bitmap);
                    return holder;
                }
            }
            picasso.enqueueAndSubmit(new com.squareup.picasso.j(picasso, holder, request, key, 1));
            return holder;
        }
        // No URI to load: any pending request for this holder is cancelled and the empty drawable
        // is returned.
        picasso.cancelRequest(holder);
        return holder;
    }
}
