package tasks;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import instabug.util.SafeLazy;

/**
 * Describes views from their images for the user steps (one shared instance, lazyInstance): the
 * label names the image by the view's content description when it has one.
 */
public final class StoreMapFragment {
    public static final SafeLazy lazyInstance = app.util.LazyFactory.create(StoreMapFragment::new);

    /** Fills the descriptor's label from the image and gives it back as a finished future. */
    public Future resolveImage(ViewDescriptor descriptor, View view, Drawable image) {
        CharSequence description = view.getContentDescription();
        if (!TextUtils.isEmpty(description)) {
            descriptor.iconDescription = description.toString();
            descriptor.label = "the button \"" + description + "\"";
        } else {
            descriptor.label = image == null ? "a button" : "an image button";
        }
        return CompletableFuture.completedFuture(descriptor);
    }
}
