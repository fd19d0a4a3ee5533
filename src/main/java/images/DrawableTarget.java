package images;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for a loaded resource (a Drawable, or a Bitmap for asBitmap loads): subclasses get
 * it through onResourceReady(Object) and may react to the load being cleared.
 */
public abstract class DrawableTarget<R> extends CustomTarget<R> {

    public DrawableTarget() {
        super();
    }

    public DrawableTarget(int width, int height) {
        super(width, height);
    }

    @Override
    public final void onResourceReady(R resource, Transition<? super R> transition) {
        onResourceReady((Object) resource);
    }

    /** Receives the loaded drawable. */
    public abstract void onResourceReady(Object resource);

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
