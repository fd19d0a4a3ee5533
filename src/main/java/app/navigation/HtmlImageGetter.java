package app.navigation;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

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
        // Picasso requires this call on the main thread and throws otherwise. A memory-cache hit
        // delivers the bitmap synchronously, before the drawable is returned; otherwise the
        // request is queued, and with no URI to load any pending request for this holder is
        // cancelled and the empty drawable is returned.
        creator.into(holder);
        return holder;
    }
}
