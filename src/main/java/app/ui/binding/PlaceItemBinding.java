/*
 * Base data binding for one store list row. It holds the row's view references and the Place to
 * show. inflate builds the view tree, finds each child by its R.id and returns a
 * PlaceItemBindingImpl. That subclass's executeBindings reads place and fills the text views and
 * the favorite toggle. The constructor only stores the views it is given, so the order of its
 * arguments decides which view each field points at.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.store.models.Place;

public abstract class PlaceItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    public final TextView addressText;
    public final LinearLayout actionsLayout;
    public final View bottomDivider;
    public final TextView distanceText;
    public final TextView hoursText;
    public final ToggleButton favoriteToggle;
    public final ShapeableImageView logoImage;
    public final ImageView overlayImage;
    public final View sideDivider;
    public final TextView statusSubtitle;
    public final TextView nameText;
    public final TextView ratingText;
    public final TextView statusText;
    public final TextView phoneText;
    public final TextView phoneLabel;
    public final RecyclerView photosList;
    /**
     * Not final and never assigned in this class. PlaceItemBindingImpl reads it at the start of
     * each pass that has bit 0 or 1 pending.
     */
    public Place place;
    public final View topDivider;

    /**
     * The parameter order (address, name, distance, hours, phone, toggle, ...) is not the field
     * declaration order. Swapping two TextView arguments still compiles but shows data in the
     * wrong view.
     */
    public PlaceItemBinding(View view, TextView address, TextView name, TextView distance, TextView hours, TextView phone, ToggleButton toggle, LinearLayout actionsLayout, RecyclerView photosList, TextView status, ShapeableImageView img, ImageView overlay, TextView phoneLabel, TextView statusSubtitle, View vTop, View vBottom, View vSide, TextView rating) {
        super(view);
        this.addressText = address;
        this.nameText = name;
        this.distanceText = distance;
        this.hoursText = hours;
        this.phoneText = phone;
        this.favoriteToggle = toggle;
        this.actionsLayout = actionsLayout;
        this.photosList = photosList;
        this.statusText = status;
        this.logoImage = img;
        this.overlayImage = overlay;
        this.phoneLabel = phoneLabel;
        this.statusSubtitle = statusSubtitle;
        this.topDivider = vTop;
        this.bottomDivider = vBottom;
        this.sideDivider = vSide;
        this.ratingText = rating;
    }

    /** Inflates the store list row (layout 2131558736) and binds its views; attachToParent adds it to parent. */
    public static PlaceItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false still lets the inflater take layout params from
        // it, and returns the row root rather than parent. With attachToParent true, a null parent
        // throws at addView.
        View root = inflater.inflate(com.torlarel.app.R.layout.place_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById returns null for an id that is not in the inflated tree, and that null is
        // passed to the constructor as it is. Each call's generic return type is inferred from the
        // matching parameter.
        return new PlaceItemBindingImpl(root, root.findViewById(com.torlarel.app.R.id.place_address), root.findViewById(com.torlarel.app.R.id.place_name),
                root.findViewById(com.torlarel.app.R.id.place_distance), root.findViewById(com.torlarel.app.R.id.place_hours), root.findViewById(com.torlarel.app.R.id.place_phone),
                root.findViewById(com.torlarel.app.R.id.place_favorite), root.findViewById(com.torlarel.app.R.id.place_actions), root.findViewById(com.torlarel.app.R.id.place_photos),
                root.findViewById(com.torlarel.app.R.id.place_status), root.findViewById(com.torlarel.app.R.id.place_logo), root.findViewById(com.torlarel.app.R.id.place_overlay),
                root.findViewById(com.torlarel.app.R.id.place_phone_label), root.findViewById(com.torlarel.app.R.id.place_status_subtitle), root.findViewById(com.torlarel.app.R.id.place_top_divider),
                root.findViewById(com.torlarel.app.R.id.place_bottom_divider), root.findViewById(com.torlarel.app.R.id.place_side_divider), root.findViewById(com.torlarel.app.R.id.place_rating));
    }
}
