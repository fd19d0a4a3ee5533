/*
 * View binding for a toolbar whose root is an RTToolbarNew. bind looks up twelve child views by id
 * and builds the object, and getRoot returns the root. The lookups run in a fixed order and stop
 * at the first one that returns null. The id of that lookup is kept, so the thrown
 * NullPointerException names the resource that was not found. No state changes after construction,
 * since the object only holds references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlarel.app.customView.RTToolbarNew;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, whose only method is getRoot.
 */
public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RTToolbarNew rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FrameLayout cartContainer;
    @NonNull
    public final TextView cartCountText;
    @NonNull
    public final TextView cartLabel;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final LinearLayout searchContainer;
    @NonNull
    public final FrameLayout titleContainer;
    @NonNull
    public final TextView searchHint;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * The parameter order (back, share, menu, title, ...) differs from the field declaration
     * order, but each argument goes into its matching field.
     */
    public ToolbarBinding(@NonNull RTToolbarNew root, @NonNull ImageView back, @NonNull ImageView share, @NonNull ImageView menu, @NonNull TextView title, @NonNull FrameLayout titleFrame, @NonNull TextView subtitle, @NonNull TextView city, @NonNull FrameLayout cartFrame, @NonNull TextView cartCount, @NonNull TextView cart, @NonNull LinearLayout linearLayout, @NonNull TextView hint) {
        this.rootView = root;
        this.backButton = back;
        this.shareButton = share;
        this.menuButton = menu;
        this.titleText = title;
        this.titleContainer = titleFrame;
        this.subtitleText = subtitle;
        this.cityText = city;
        this.cartContainer = cartFrame;
        this.cartCountText = cartCount;
        this.cartLabel = cart;
        this.searchContainer = linearLayout;
        this.searchHint = hint;
    }
    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        // id always holds the id of the lookup about to run. When a lookup returns null, the
        // exception below names that id.
        int id = 2131362369;
        // findChildViewById searches the descendants of view but not view itself, and returns null
        // when view is not a ViewGroup. In that case this first lookup already fails.
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131362369);
        if (backButton != null) {
            id = 2131362716;
            ImageView shareButton = (ImageView) ViewBindings.findChildViewById(view, 2131362716);
            if (shareButton != null) {
                id = 2131362720;
                ImageView menuButton = (ImageView) ViewBindings.findChildViewById(view, 2131362720);
                if (menuButton != null) {
                    id = 2131362742;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362742);
                    if (titleText != null) {
                        id = 2131362739;
                        FrameLayout titleContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362739);
                        if (titleContainer != null) {
                            id = 2131362743;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131362743);
                            if (subtitleText != null) {
                                id = 2131363084;
                                TextView cityText = (TextView) ViewBindings.findChildViewById(view, 2131363084);
                                if (cityText != null) {
                                    id = 2131363080;
                                    FrameLayout cartContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131363080);
                                    if (cartContainer != null) {
                                        id = 2131363086;
                                        TextView cartCountText = (TextView) ViewBindings.findChildViewById(view, 2131363086);
                                        if (cartCountText != null) {
                                            id = 2131363238;
                                            TextView cartLabel = (TextView) ViewBindings.findChildViewById(view, 2131363238);
                                            if (cartLabel != null) {
                                                id = 2131363334;
                                                LinearLayout searchContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131363334);
                                                if (searchContainer != null) {
                                                    id = 2131363383;
                                                    TextView searchHint = (TextView) ViewBindings.findChildViewById(view, 2131363383);
                                                    if (searchHint != null) {
                                                        // The cast to RTToolbarNew happens only after every
                                                        // child has been found. A root of another type then
                                                        // throws ClassCastException rather than the
                                                        // exception below.
                                                        return new ToolbarBinding((RTToolbarNew) view, backButton, shareButton, menuButton, titleText, titleContainer, subtitleText, cityText, cartContainer, cartCountText, cartLabel, searchContainer, searchHint);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into the form
        // "package:type/name", and throws Resources.NotFoundException for an id it does not know.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    @NonNull
    @Override
    public final View getRoot() {
        // Returns the RTToolbarNew that bind passed in as the root.
        return this.rootView;
    }
}
