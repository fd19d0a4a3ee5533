/*
 * Wraps the views of several list-row layouts in five generic slots, with variant recording which
 * layout was bound and getRoot casting root back to that layout's class. The three factories
 * inflate a layout, look up every required child by id in order, throw a NullPointerException
 * naming the first missing one, and pass the views to a constructor. All four constructors take
 * seven arguments and differ only in parameter types and in which slot each position fills, so
 * overload resolution on the argument types decides where each view lands.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBindings;

public final class RowBinding implements ViewBinding {
    /**
     * Always passed in explicitly; the factories here use 7, 8 and 10, all with ConstraintLayout
     * roots.
     */
    public final int variant;
    public final ViewGroup root;
    public final View primaryView;
    public final View secondaryView;
    /**
     * A LinearLayout in variant 7, a TextView in variant 8 and an ImageView in variant 10.
     */
    public final Object thumbView;
    /**
     * An ImageView in variant 7 and a TextView in variants 8 and 10.
     */
    public final Object labelView;
    /**
     * Holds the SwitchMaterial only in variant 10; variant 7 stores an ImageView here and variant
     * 8 a TextView.
     */
    public final Object switchView;

    /**
     * The image comes before the label here (thumbView then labelView), as its callers read them:
     * SubscriptionFragment2 (image, button) and the feed's ContentViewHolder (image, text).
     */
    public RowBinding(ViewGroup root, View primaryView, View secondaryView,
                      ImageView thumbView, TextView labelView,
                      Object switchView, int variant) {
        // inflateRow lands here: its casts to View and Object leave this the only applicable
        // constructor, so radioImage fills thumbView, description labelView and the switch
        // switchView.
        this.variant = variant;
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.labelView = labelView;
        this.thumbView = thumbView;
        this.switchView = switchView;
    }

    public static RowBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into LayoutParams, so
        // whoever adds this view must supply them.
        View view = inflater.inflate(2131558690, null, false);
        int id = 2131361944;
        // Both Barriers are required: a missing one fails the whole bind like any other view.
        Barrier imageView = (Barrier) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = 2131361945;
            Barrier switchView = (Barrier) ViewBindings.findChildViewById(view, id);
            if (switchView != null) {
                id = 2131362291;
                ImageView switchButton = (ImageView) ViewBindings.findChildViewById(view, id);
                if (switchButton != null) {
                    id = 2131362376;
                    TextView description = (TextView) ViewBindings.findChildViewById(view, id);
                    if (description != null) {
                        id = 2131362493;
                        ShapeableImageView name = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                        if (name != null) {
                            id = 2131362807;
                            LinearLayout visibilityText = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (visibilityText != null) {
                                id = 2131362974;
                                ImageView sleepScoreContent = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (sleepScoreContent != null) {
                                    // Both the label-first constructor and the Object-slot
                                    // constructor apply; Java picks the more specific label-first
                                    // one, so switchButton fills labelView, description
                                    // primaryView, name secondaryView, visibilityText thumbView
                                    // and sleepScoreContent switchView.
                                    return new RowBinding((ConstraintLayout) view, switchButton, description, name, visibilityText, sleepScoreContent, 7);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RowBinding inflateItem(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(2131558703, root, false);
        // Cast before any lookup, so a wrong root class throws ClassCastException before any
        // missing child is reported.
        ConstraintLayout rootView = (ConstraintLayout) view;
        int id = 2131362493;
        AppCompatImageView appIconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appIconImage != null) {
            id = 2131362728;
            TextView appIconText = (TextView) ViewBindings.findChildViewById(view, id);
            if (appIconText != null) {
                id = 2131363080;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = 2131363088;
                    TextView appName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (appName != null) {
                        id = 2131363089;
                        TextView appSize = (TextView) ViewBindings.findChildViewById(view, id);
                        if (appSize != null) {
                            id = 2131363235;
                            TextView subText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (subText != null) {
                                // Only the Object-slot constructor fits these types: the icon
                                // fills primaryView, its text secondaryView, appName thumbView,
                                // appSize labelView and subText switchView.
                                return new RowBinding(rootView, appIconImage, appIconText, appName, appSize, subText, 8);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RowBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        // Attached to parent only for LayoutParams; the caller adds the view.
        View view = inflater.inflate(2131558709, parent, false);
        int id = 2131362058;
        RadioButton buttonView = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (buttonView != null) {
            id = 2131362328;
            TextView indicatorText = (TextView) ViewBindings.findChildViewById(view, id);
            if (indicatorText != null) {
                id = 2131362493;
                ImageView radioImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (radioImage != null) {
                    id = 2131363235;
                    TextView description = (TextView) ViewBindings.findChildViewById(view, id);
                    if (description != null) {
                        id = 2131363345;
                        SwitchMaterial toggleButton = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                        if (toggleButton != null) {
                            // Without the (Object) cast, the Object-slot constructor, whose sixth
                            // parameter is a View, would apply too and the call would be
                            // ambiguous.
                            return new RowBinding((ViewGroup) (ConstraintLayout) view, (View) buttonView, (View) indicatorText, radioImage,
                                    description, (Object) toggleButton, 10);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Variants 7, 8 and 10 from the factories return the ConstraintLayout; every other variant
        // relies on the caller's root matching its case here, or the cast throws
        // ClassCastException.
        switch (variant) {
            case 0: return (RelativeLayout) root;
            case 1: return (ConstraintLayout) root;
            case 2: return (ScrollView) root;
            case 3: return (SwipeRefreshLayout) root;
            case 4: return (ConstraintLayout) root;
            case 5: return (ConstraintLayout) root;
            case 6: return (LinearLayout) root;
            case 7: return (ConstraintLayout) root;
            case 8: return (ConstraintLayout) root;
            case 9: return (FrameLayout) root;
            case 10: return (ConstraintLayout) root;
            case 11: return (LinearLayout) root;
            case 12: return (FrameLayout) root;
            case 13: return (FrameLayout) root;

            default: return (ConstraintLayout) root;
        }
    }

    /**
     * Parameter names do not choose the slot: the parameter called switchView fills thumbView and
     * arrow fills switchView.
     */
    public RowBinding(ViewGroup root, View space, View text,
                      Object switchView, Object label,
                      View arrow, int variant) {
        this.variant = variant;
        this.root = root;
        this.primaryView = space;
        this.secondaryView = text;
        this.thumbView = switchView;
        this.labelView = label;
        this.switchView = arrow;
    }

    /**
     * Takes labelView as an ImageView right after primaryView, and TextViews for thumbView and
     * switchView.
     */
    public RowBinding(ViewGroup root, View primaryView, ImageView labelView,
                      View secondaryView, TextView thumbView,
                      TextView switchView, int variant) {
        this.variant = variant;
        this.root = root;
        this.primaryView = primaryView;
        this.labelView = labelView;
        this.secondaryView = secondaryView;
        this.thumbView = thumbView;
        this.switchView = switchView;
    }

    /**
     * Label first: the ImageView in the second position fills labelView and the TextView after it
     * fills primaryView.
     */
    public RowBinding(ViewGroup root, ImageView labelView, TextView primaryView,
                      View secondaryView, View thumbView,
                      ImageView switchView, int variant) {
        this.variant = variant;
        this.root = root;
        this.labelView = labelView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.thumbView = thumbView;
        this.switchView = switchView;
    }
}
