/*
 * Placeholder drawable that a Picasso load fills in later: it draws nothing until a bitmap
 * arrives, then draws that bitmap through a wrapped BitmapDrawable.
 */
package app.navigation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import android.graphics.drawable.Drawable;

import app.task.TaskRunnable;

public final class ImageGetterDrawable extends BitmapDrawable implements Target {
    public final HtmlImageGetter holder;
    public BitmapDrawable bitmapDrawable;

    public ImageGetterDrawable(HtmlImageGetter holder) {
        this.holder = holder;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.bitmapDrawable != null) {
            this.bitmapDrawable.draw(canvas);
        }
    }

    public final void a(Bitmap bitmap2) {
        BitmapDrawable drawable = this.bitmapDrawable = new BitmapDrawable(this.holder.textView.getContext().getResources(), bitmap2);
        // The wrapper takes the text view's resources for its density; the follow-up work is
        // posted to the text view's message queue with code 13 rather than run inline.
        this.holder.textView.post(new TaskRunnable(this, 13, drawable));
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        a(bitmap);
    }

    /**
     * Failures are ignored, so the drawable stays blank.
     */
    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
