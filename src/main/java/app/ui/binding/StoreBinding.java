package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.feed.model.StoreDetails;

/**
 * Data binding of the store card (layout 2131558735): its views, and the StoreDetails bound into
 * them. StoreDetailsBinding writes the details into the views.
 */
public abstract class StoreBinding extends ViewDataBinding {
    public final TextView addressText;
    public final TextView nameText;
    public final TextView callButton;
    public final TextView distanceText;
    public final ImageView dot;
    public final ShapeableImageView logoImage;
    /** The store photo, shown only when the store has an image. */
    public final AppCompatImageView photoView;
    public final LinearLayout phoneLayout;
    public final TextView statusText;
    public final LinearLayout overlayView;
    public final AppCompatImageView backgroundView;
    public final TextView phoneText;
    /** The bound store details (the layout's variable). */
    public StoreDetails details;

    protected StoreBinding(View root, TextView addressText, TextView nameText, TextView callButton, TextView distanceText,
            ImageView dot, ShapeableImageView logoImage, AppCompatImageView photoView, LinearLayout phoneLayout,
            TextView statusText, LinearLayout overlayView, AppCompatImageView backgroundView, TextView phoneText) {
        super(root);
        this.addressText = addressText;
        this.nameText = nameText;
        this.callButton = callButton;
        this.distanceText = distanceText;
        this.dot = dot;
        this.logoImage = logoImage;
        this.photoView = photoView;
        this.phoneLayout = phoneLayout;
        this.statusText = statusText;
        this.overlayView = overlayView;
        this.backgroundView = backgroundView;
        this.phoneText = phoneText;
    }

    /** Binds new store details; the views are updated on the next rebind. */
    public abstract void setDetails(StoreDetails details);
}
