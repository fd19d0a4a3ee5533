/*
 * Holds the views of two sheet layouts in thirteen shared slots: variant 0 has a ConstraintLayout
 * root, variant 1 a FrameLayout root. Each constructor fixes the variant, and getRoot picks its
 * cast from it. Slots use the nearest common class so both layouts fit; actionButton, for example,
 * holds a Button in variant 0 and a plain TextView in variant 1.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class SheetBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup root;
    public final LinearLayout listLayout;
    public final TextView actionButton;
    public final View infoView;
    public final TextView footerText;
    public final View avatarView;
    public final ViewGroup buttonContainer;
    public final ImageView iconView;
    public final ImageView logoView;
    public final View dividerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * Assignment follows position, not name: background fills listLayout, the three Buttons fill
     * actionButton, infoView and footerText, and mediaControlLayout fills dividerView.
     */
    public SheetBinding(ConstraintLayout root,
                        LinearLayout background, Button cardContainer, Button cardTitle,
                        Button cardDate, LinearLayout image, LinearLayout wrapper,
                        ImageView bottomSheetTitle, ImageView timestampLayout,
                        LinearLayout mediaControlLayout, TextView timeStamp,
                        TextView durationLayout, TextView activeNote, TextView bottomLayout) {
        this.variant = 0;
        this.root = root;
        this.listLayout = background;
        this.actionButton = cardContainer;
        this.infoView = cardTitle;
        this.footerText = cardDate;
        this.avatarView = image;
        this.buttonContainer = wrapper;
        this.iconView = bottomSheetTitle;
        this.logoView = timestampLayout;
        this.dividerView = mediaControlLayout;
        this.titleView = timeStamp;
        this.subtitleView = durationLayout;
        this.primaryText = activeNote;
        this.secondaryText = bottomLayout;
    }

    @Override
    public View getRoot() {
        // Only the two constructors set variant, to 0 or 1, so the default branch always receives
        // the FrameLayout root from the variant 1 constructor.
        switch (variant) {
            case 0: return (ConstraintLayout) root;

            default: return (FrameLayout) root;
        }
    }

    /**
     * avatarView gets a ShapeableImageView and buttonContainer a FrameLayout here, where variant 0
     * gives both of them LinearLayouts.
     */
    public SheetBinding(FrameLayout root,
                        ImageView iconView, LinearLayout listLayout, TextView titleView,
                        ImageView logoView, ShapeableImageView avatarView, TextView subtitleView,
                        FrameLayout buttonContainer, TextView primaryText, TextView secondaryText,
                        TextView dividerView, TextView actionButton, View infoView,
                        TextView footerText) {
        this.variant = 1;
        this.root = root;
        this.iconView = iconView;
        this.listLayout = listLayout;
        this.titleView = titleView;
        this.logoView = logoView;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
        this.buttonContainer = buttonContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.dividerView = dividerView;
        this.actionButton = actionButton;
        this.infoView = infoView;
        this.footerText = footerText;
    }
}
