/*
 * Collects the child views of several card layouts in one class, with variant recording which
 * layout was bound and so which class root has. Three static factories look up each required child
 * by resource id in a fixed order, throw a NullPointerException naming the first one missing, and
 * otherwise call a typed constructor that fixes variant. getRoot later casts root back to that
 * variant's class. The view fields are Object because the same field holds different widget types
 * across layouts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.torlarel.app.customView.CollapsibleToolbar;

import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
    /**
     * The typed constructors set 1, 4, 5 or 6; any other value can come only from the general
     * constructor.
     */
    public final int variant;
    public final ViewGroup root;
    public final Object titleView;
    public final Object subtitleView;
    public final Object detailLayout;
    public final Object iconView;

    /**
     * The caller picks variant and must pass a root of the class getRoot casts to for that
     * variant, or getRoot throws ClassCastException; detail goes to subtitleView and value to
     * detailLayout.
     */
    public CardBinding(ViewGroup root, Object label, Object detail,
                       Object value, Object iconView, int variant) {
        this.variant = variant;
        this.root = root;
        this.titleView = label;
        this.subtitleView = detail;
        this.detailLayout = value;
        this.iconView = iconView;
    }


    public static CardBinding bind(View view) {
        // id always holds the id being looked up, so falling out of the nested ifs leaves the
        // first missing id for the message at the end.
        int id = 2131361955;
        TextView titleLayout = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleLayout != null) {
            id = 2131362091;
            LinearLayout promptLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (promptLayout != null) {
                id = 2131362401;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = 2131362404;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        // These argument types pick the FrameLayout constructor, variant 4: the
                        // LinearLayout lands in detailLayout and the second TextView in
                        // subtitleView.
                        return new CardBinding((FrameLayout) view, titleLayout, promptLayout, textView, imageView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CardBinding bindMerged(View view) {
        // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
        // even when every child exists.
        LinearLayout rootView = (LinearLayout) view;
        int id = 2131362987;
        TextView readerLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (readerLabel != null) {
            id = 2131362988;
            TextView readerText = (TextView) ViewBindings.findChildViewById(view, id);
            if (readerText != null) {
                id = 2131363465;
                View readerWrapper = ViewBindings.findChildViewById(view, id);
                if (readerWrapper != null) {
                    // Resolves to the LinearLayout constructor, variant 6; the root is passed
                    // twice, so detailLayout is the root itself and iconView gets a plain View.
                    return new CardBinding(rootView, rootView, readerLabel, readerText, readerWrapper);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only supplies LayoutParams for the inflated root, and the
        // caller adds the view itself.
        View view = inflater.inflate(2131558704, parent, false);
        int id = 2131362058;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (radioButton != null) {
            ConstraintLayout rootView = (ConstraintLayout) view;
            id = 2131362493;
            AppCompatImageView titleImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (titleImage != null) {
                id = 2131362728;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = 2131363235;
                    TextView typeText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (typeText != null) {
                        // Resolves to the ConstraintLayout constructor, variant 5: the RadioButton
                        // goes to detailLayout and the image to iconView.
                        return new CardBinding(rootView, radioButton, titleImage, titleText, typeText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // A variant whose case does not match root's real class fails here with
        // ClassCastException, not at construction.
        switch (variant) {
            case 0: return (ConstraintLayout) root;
            case 1: return (ConstraintLayout) root;
            case 2: return (CoordinatorLayout) root;
            case 3: return (ScrollView) root;
            case 4: return (FrameLayout) root;
            case 5: return (ConstraintLayout) root;
            case 6: return (LinearLayout) root;
            case 7: return (ConstraintLayout) root;

            // Reached by any variant outside 0 to 7, which then needs a CollapsibleToolbar root.
            default: return (CollapsibleToolbar) root;
        }
    }

    /**
     * The factories reach these constructors through overload resolution on static argument types,
     * so changing a local's declared type can select a different constructor and so a different
     * variant.
     */
    public CardBinding(LinearLayout root, LinearLayout detailLayout, TextView titleView,
                       TextView subtitleView, View iconView) {
        this.variant = 6;
        this.root = root;
        this.detailLayout = detailLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

    public CardBinding(FrameLayout root, TextView titleView, LinearLayout detailLayout,
                       TextView subtitleView, ImageView iconView) {
        this.variant = 4;
        this.root = root;
        this.titleView = titleView;
        this.detailLayout = detailLayout;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

    public CardBinding(ConstraintLayout root, RadioButton detailLayout, AppCompatImageView iconView,
                       TextView titleView, TextView subtitleView) {
        this.variant = 5;
        this.root = root;
        this.detailLayout = detailLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public CardBinding(ConstraintLayout root, Button detailLayout, TextView titleView,
                       LinearLayout iconView, TextView subtitleView) {
        this.variant = 1;
        this.root = root;
        this.detailLayout = detailLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
