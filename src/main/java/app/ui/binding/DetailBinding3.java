/*
 * Keeps about twenty views of a detail-style screen in one of two shapes: variant 0, filled by its
 * constructor from views the caller found, and variant 1, built by bind from a single root. bind
 * resolves a fixed id list in order, throws on the first missing one, then passes the views by
 * array position to the variant 1 constructor, building the nested section binding from its root
 * view. Some fields are typed View or Object because the two shapes put different widget classes
 * in them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class DetailBinding3 implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    /**
     * A RelativeLayout in variant 0, an ImageView in variant 1.
     */
    public final View headerLayout;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final CircularProgressBar progressBar;
    public final TextView headerText;
    public final ImageView logoView;
    public final ImageView photoView;
    public final LinearLayout contentLayout;
    public final TextView bodyText;
    /**
     * A DetailStateBinding in variant 0 and a LinearLayout in variant 1, so check variant before
     * casting.
     */
    public final Object stateView;
    public final DetailSectionBinding pagerView;
    public final TextView captionText;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView countText;
    public final TextView labelText;
    public final TextView valueText;
    /**
     * A TextView in variant 0, an ImageView in variant 1.
     */
    public final View footerView;

    /**
     * Assignment follows position, not parameter name: avatarImage goes to logoView, logoImage to
     * photoView and closeButton to footerView.
     */
    public DetailBinding3(
            ConstraintLayout root, RelativeLayout layoutWelcomeHeader, Button buttonMenu, 
            Button welcomeFinish, ConstraintLayout layoutUserDetails, ConstraintLayout 
            layoutWifiDetails, CircularProgressBar circularBar, TextView welcomeLabel,
            ImageView avatarImage, ImageView logoImage, LinearLayout detailsLayout,
            TextView penText, DetailSectionBinding mainView, TextView emailText, TextView phoneText, 
            TextView nameText, TextView favoriteText, TextView colorText, TextView calorieText, TextView closeButton,
            DetailStateBinding stateBinding) {
        this.variant = 0;
        this.root = root;
        this.headerLayout = layoutWelcomeHeader;
        this.primaryButton = buttonMenu;
        this.secondaryButton = welcomeFinish;
        this.leftPanel = layoutUserDetails;
        this.rightPanel = layoutWifiDetails;
        this.progressBar = circularBar;
        this.headerText = welcomeLabel;
        this.logoView = avatarImage;
        this.photoView = logoImage;
        this.contentLayout = detailsLayout;
        this.bodyText = penText;
        this.pagerView = mainView;
        this.captionText = emailText;
        this.statusText = phoneText;
        this.timeText = nameText;
        this.countText = favoriteText;
        this.labelText = colorText;
        this.valueText = calorieText;
        this.footerView = closeButton;
        this.stateView = stateBinding;
    }

    /**
     * Binds the redeem screen (fragment_redeem) as variant 1. Every view is required; the first
     * missing one is reported by name.
     */
    public static DetailBinding3 bind(View view) {
        // Index i here must be the view passed in argument position i below; reordering one side
        // alone misassigns views or throws ClassCastException.
        int[] ids = {
            com.torlarel.app.R.id.redeemPrimaryButton, com.torlarel.app.R.id.redeemSecondaryButton,
            com.torlarel.app.R.id.redeemLeftPanel, com.torlarel.app.R.id.redeemRightPanel,
            com.torlarel.app.R.id.redeemProgress, com.torlarel.app.R.id.redeemHeaderText,
            com.torlarel.app.R.id.redeemLogo, com.torlarel.app.R.id.redeemPhoto,
            com.torlarel.app.R.id.redeemHeaderImage, com.torlarel.app.R.id.redeemFooter,
            com.torlarel.app.R.id.redeemContent, com.torlarel.app.R.id.redeemBodyText,
            com.torlarel.app.R.id.redeemState, com.torlarel.app.R.id.redeemStoreSection,
            com.torlarel.app.R.id.redeemCaption, com.torlarel.app.R.id.redeemStatus,
            com.torlarel.app.R.id.redeemTime, com.torlarel.app.R.id.redeemCount,
            com.torlarel.app.R.id.redeemLabel, com.torlarel.app.R.id.redeemValue };
        View[] found = new View[ids.length];
        // Stops at the first null, so the message names the earliest missing id in array order,
        // not all of them.
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast only after all lookups succeed; found[8] becomes headerLayout, found[9]
        // footerView, and found[13] is handed to DetailSectionBinding.bind, which builds the
        // nested binding from that section's root view.
        return new DetailBinding3((ConstraintLayout) view, (Button) found[0], (Button) found[1],
                (ConstraintLayout) found[2], (ConstraintLayout) found[3], (CircularProgressBar) found[4],
                (TextView) found[5], (ImageView) found[6], (ImageView) found[7], (ImageView) found[8],
                (ImageView) found[9], (LinearLayout) found[10], (TextView) found[11], (LinearLayout) found[12],
                DetailSectionBinding.bind(found[13]), (TextView) found[14], (TextView) found[15],
                (TextView) found[16], (TextView) found[17], (TextView) found[18], (TextView) found[19]);
    }

    @Override
    public View getRoot() {
        // Both branches return root, already typed ConstraintLayout, so variant makes no
        // difference here.
        switch (variant) {
            case 0: return root;

            default: return root;
        }
    }

    /**
     * Variant 1 takes its arguments in bind's array order, which puts headerLayout and footerView
     * after photoView and stateView after bodyText.
     */
    public DetailBinding3(
            ConstraintLayout root, Button primaryButton, Button secondaryButton,
            ConstraintLayout leftPanel, ConstraintLayout rightPanel, CircularProgressBar progressBar,
            TextView headerText, ImageView logoView, ImageView photoView, ImageView headerLayout,
            ImageView footerView, LinearLayout contentLayout, TextView bodyText, LinearLayout stateView,
            DetailSectionBinding pagerView, TextView captionText, TextView statusText, TextView timeText,
            TextView countText, TextView labelText, TextView valueText) {
        this.variant = 1;
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.progressBar = progressBar;
        this.headerText = headerText;
        this.logoView = logoView;
        this.photoView = photoView;
        this.headerLayout = headerLayout;
        this.footerView = footerView;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
        this.stateView = stateView;
        this.pagerView = pagerView;
        this.captionText = captionText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.countText = countText;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
