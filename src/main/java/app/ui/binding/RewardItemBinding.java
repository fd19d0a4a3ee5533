/*
 * Inflates a reward card layout and collects its parts into one binding: images, text views, two
 * linear layouts, a ConstraintLayout and two nested bindings built from child views. inflate looks
 * the children up one at a time in a fixed order and builds the binding only when every lookup
 * succeeds. The first absent child aborts the build with a NullPointerException naming its
 * resource. The root must be a FrameLayout, and getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RewardItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView iconImage;
    public final TextView titleText;
    public final LinearLayout detailsLayout;
    public final TextView subtitleText;
    public final ImageView badgeImage;
    public final TextView valueText;
    public final AppCompatImageView arrowImage;
    /**
     * Built by ListBinding.bindImage from a child view rather than stored as the view itself.
     */
    public final ListBinding badgeBinding;
    /**
     * Built by CardBinding.bind from a child view during inflate.
     */
    public final CardBinding statusBinding;
    public final AppCompatImageView checkImage;
    public final AppCompatImageView infoImage;
    public final TextView footerText;
    public final LinearLayout footerLayout;
    public final ImageView logoImage;
    public final ConstraintLayout contentLayout;
    public final TextView labelText;
    public final TextView amountText;
    public final TextView noteText;
    public final TextView extraText;

    /**
     * Stores the root plus nineteen parts in parameter order without null checks. Neighbouring
     * parameters share types, so swapping two TextViews or two images compiles but binds the wrong
     * views.
     */
    public RewardItemBinding(FrameLayout root, ImageView iconImage, TextView titleText, LinearLayout detailsLayout, TextView subtitleText, ImageView badgeImage, TextView valueText, AppCompatImageView arrowImage, ListBinding badgeBinding, CardBinding statusBinding, AppCompatImageView checkImage, AppCompatImageView infoImage, TextView footerText, LinearLayout footerLayout, ImageView logoImage, ConstraintLayout contentLayout, TextView labelText, TextView amountText, TextView noteText, TextView extraText) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.valueText = valueText;
        this.arrowImage = arrowImage;
        this.badgeBinding = badgeBinding;
        this.statusBinding = statusBinding;
        this.checkImage = checkImage;
        this.infoImage = infoImage;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.amountText = amountText;
        this.noteText = noteText;
        this.extraText = extraText;
    }
    
    /**
     * Runs twenty child lookups in sequence; nineteen results reach the constructor and one is
     * only checked for presence.
     */
    public static RewardItemBinding inflate(LayoutInflater inflater, final ViewGroup parent) {
        // Not attached to parent here, so attaching the returned root is left to the caller.
        final View inflate = inflater.inflate(2131558645, parent, false);
        // n always holds the ID being looked up and starts at the first one, so when the chain
        // stops the thrown message names the child that was missing.
        int n = 2131361884;
        final ImageView imageView = ViewBindings.findChildViewById(inflate, 2131361884);
        if (imageView != null) {
            // Each following step repeats the pattern: set n, look up the child, and continue only
            // when the result is non-null.
            n = 2131361894;
            final TextView textView = ViewBindings.findChildViewById(inflate, 2131361894);
            if (textView != null) {
                n = 2131361895;
                final LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, 2131361895);
                if (linearLayout != null) {
                    n = 2131361896;
                    final TextView textView2 = ViewBindings.findChildViewById(inflate, 2131361896);
                    if (textView2 != null) {
                        n = 2131361924;
                        final ImageView imageView2 = ViewBindings.findChildViewById(inflate, 2131361924);
                        if (imageView2 != null) {
                            n = 2131362216;
                            final TextView textView3 = ViewBindings.findChildViewById(inflate, 2131362216);
                            if (textView3 != null) {
                                n = 2131362510;
                                final AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(inflate, 2131362510);
                                if (appCompatImageView != null) {
                                    n = 2131362704;
                                    // Required only as a plain View, and turned into a ListBinding
                                    // before the next lookup.
                                    final View badgeView = ViewBindings.findChildViewById(inflate, 2131362704);
                                    if (badgeView != null) {
                                        final ListBinding bindImage = ListBinding.bindImage(badgeView);
                                        n = 2131362705;
                                        final View statusView = ViewBindings.findChildViewById(inflate, 2131362705);
                                        if (statusView != null) {
                                            // The status child is wrapped at once, ahead of the
                                            // remaining checks.
                                            final CardBinding bind = CardBinding.bind(statusView);
                                            n = 2131362713;
                                            final AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(inflate, 2131362713);
                                            if (appCompatImageView2 != null) {
                                                n = 2131362718;
                                                final AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(inflate, 2131362718);
                                                if (appCompatImageView3 != null) {
                                                    n = 2131362944;
                                                    final TextView textView4 = ViewBindings.findChildViewById(inflate, 2131362944);
                                                    if (textView4 != null) {
                                                        n = 2131362945;
                                                        final LinearLayout linearLayout2 = ViewBindings.findChildViewById(inflate, 2131362945);
                                                        if (linearLayout2 != null) {
                                                            n = 2131362946;
                                                            final ImageView imageView3 = ViewBindings.findChildViewById(inflate, 2131362946);
                                                            if (imageView3 != null) {
                                                                n = 2131362997;
                                                                final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, 2131362997);
                                                                if (constraintLayout != null) {
                                                                    n = 2131362998;
                                                                    final TextView textView5 = ViewBindings.findChildViewById(inflate, 2131362998);
                                                                    if (textView5 != null) {
                                                                        n = 2131362999;
                                                                        final TextView textView6 = ViewBindings.findChildViewById(inflate, 2131362999);
                                                                        if (textView6 != null) {
                                                                            n = 2131363345;
                                                                            // This child must exist but is not stored, so the
                                                                            // constructor has no parameter for it.
                                                                            if (ViewBindings.findChildViewById(inflate, 2131363345) != null) {
                                                                                n = 2131363388;
                                                                                final TextView textView7 = ViewBindings.findChildViewById(inflate, 2131363388);
                                                                                if (textView7 != null) {
                                                                                    n = 2131363480;
                                                                                    final TextView textView8 = ViewBindings.findChildViewById(inflate, 2131363480);
                                                                                    if (textView8 != null) {
                                                                                        // Arguments follow the constructor's order. The
                                                                                        // inflated view is cast to FrameLayout, which throws
                                                                                        // ClassCastException if the layout's root is another
                                                                                        // type.
                                                                                        return new RewardItemBinding((FrameLayout)inflate, imageView, textView, linearLayout, textView2, imageView2, textView3, appCompatImageView, bindImage, bind, appCompatImageView2, appCompatImageView3, textView4, linearLayout2, imageView3, constraintLayout, textView5, textView6, textView7, textView8);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if the first image is present but the
        // next text view is missing, n still holds that text view's ID and its resource name forms
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }
    
    @Override
    public final View getRoot() {
        // The FrameLayout that inflate produced or the caller passed in.
        return root;
    }
}
