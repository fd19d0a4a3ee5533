/*
 * Finds the loyalty card screen's views under a root ConstraintLayout when bind is called and
 * keeps them in public fields. It does not implement ViewBinding but offers the same getRoot and
 * bind pair. Each lookup goes through find, which throws on the first missing id, so a built
 * binding has every field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.torlarel.app.R;

/**
 * As used by its caller (LoyaltyCardFragment2): the view binding of layout
 * fragment_loyalty_card_2 (the loyalty card screen).
 */
public final class FragmentLoyaltyCard2Binding {
    public final ConstraintLayout root;
    public final ImageView headerImage;
    public final Guideline topGuideline;
    public final LottieAnimationView lottieView;
    public final TextView cardTitle;
    public final View barcodeCard;
    public final ImageView barcodeImage;
    public final View emptyCodeCard;
    public final LinearLayout offersLayout;
    public final TextView offersHeader;
    public final TextView offersFinePrint;
    public final LinearLayout bottomContainer;
    public final Button offersButton;
    public final Button termsButton;
    public final TextView manageCardButton;
    public final TextView supportPhoneText;
    public final TextView logoutText;
    /** The card number under the barcode, and the text shown when the code can't be drawn. */
    public final TextView codeText;
    public final TextView errorText;

    /**
     * Looks the views up in field order with findViewById on the root, which searches the root and
     * its descendants. find infers each target type from the field it is assigned to, so a view of
     * the wrong type fails here with ClassCastException at that assignment, not inside find.
     */
    private FragmentLoyaltyCard2Binding(ConstraintLayout root) {
        this.root = root;
        this.headerImage = find(root, R.id.headerImage, "headerImage");
        this.topGuideline = find(root, R.id.topGuideline, "topGuideline");
        this.lottieView = find(root, R.id.lottieView, "lottieView");
        this.cardTitle = find(root, R.id.cardTitle, "cardTitle");
        this.barcodeCard = find(root, R.id.barcodeCard, "barcodeCard");
        this.barcodeImage = find(root, R.id.barcodeImage, "barcodeImage");
        this.emptyCodeCard = find(root, R.id.emptyCodeCard, "emptyCodeCard");
        this.offersLayout = find(root, R.id.offersLayout, "offersLayout");
        this.offersHeader = find(root, R.id.offersHeader, "offersHeader");
        this.offersFinePrint = find(root, R.id.offersFinePrint, "offersFinePrint");
        this.bottomContainer = find(root, R.id.bottomContainer, "bottomContainer");
        this.offersButton = find(root, R.id.offersButton, "offersButton");
        this.termsButton = find(root, R.id.termsButton, "termsButton");
        this.manageCardButton = find(root, R.id.manageCardButton, "manageCardButton");
        this.supportPhoneText = find(root, R.id.supportPhoneText, "supportPhoneText");
        this.logoutText = find(root, R.id.logoutText, "logoutText");
        this.codeText = find(root, R.id.lc2CodeText, "lc2CodeText");
        this.errorText = find(root, R.id.lc2ErrorText, "lc2ErrorText");
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The root must be the layout's ConstraintLayout; any other root type throws
     * ClassCastException before any lookup runs.
     */
    public static FragmentLoyaltyCard2Binding bind(View rootView) {
        return new FragmentLoyaltyCard2Binding((ConstraintLayout) rootView);
    }

    /**
     * T is erased, so this cast checks nothing and the real type check happens at the caller's
     * assignment. The error message uses the given name rather than the resource name, so name
     * should match the id it is passed with, as lc2CodeText does for codeText.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id, String name) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }
}
