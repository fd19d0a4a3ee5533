/*
 * Inflates or binds fragment_loyalty_card. inflate builds the view tree and hands it to bind,
 * which looks up seventeen child ids in one fixed order. The found views go as an array to the
 * private constructor, which casts each slot to its field type. The level row is kept as a nested
 * pair of its wrapper and its LevelItem. Any missing id stops binding with a NullPointerException,
 * so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torlarel.app.R;
import com.torlarel.app.listItem.LevelItem;

/**
 * Binding of fragment_loyalty_card (LoyaltyCardFragment): the card's faces and barcode views
 * (drawn by DispatchRunnable kind 23), level row, offers block, buttons and texts.
 */
public final class LoyaltyCardBinding implements ViewBinding {
    /** The level row's wrapper; secondaryRoot is the LevelItem inside it. */
    public static final class LevelSection {
        public final FrameLayout root;
        public final LevelItem secondaryRoot;

        public LevelSection(FrameLayout root, LevelItem secondaryRoot) {
            this.root = root;
            this.secondaryRoot = secondaryRoot;
        }
    }

    public final ScrollView root;
    public final TextView headerText;
    public final LinearLayout frontCard;
    public final ImageView barcodeImage;
    public final TextView codeText;
    public final TextView errorText;
    public final LottieAnimationView backCard;
    public final ProgressBar loadingView;
    public final LottieAnimationView animationView;
    public final LevelSection levelSection;
    public final LinearLayout offersLayout;
    public final TextView offersHeader;
    public final TextView finePrintText;
    public final Button cardButton;
    public final Button manageButton;
    public final TextView supportPhoneText;
    public final TextView logoutText;

    /**
     * Slot i holds the view found for ids[i] in bind, so v[8] and v[9] are the level wrapper and
     * its LevelItem. Adding a view means inserting its id at the same index in both places and
     * shifting every later slot.
     */
    private LoyaltyCardBinding(ScrollView root, View[] v) {
        this.root = root;
        this.headerText = (TextView) v[0];
        this.frontCard = (LinearLayout) v[1];
        this.barcodeImage = (ImageView) v[2];
        this.codeText = (TextView) v[3];
        this.errorText = (TextView) v[4];
        this.backCard = (LottieAnimationView) v[5];
        this.loadingView = (ProgressBar) v[6];
        this.animationView = (LottieAnimationView) v[7];
        this.levelSection = new LevelSection((FrameLayout) v[8], (LevelItem) v[9]);
        this.offersLayout = (LinearLayout) v[10];
        this.offersHeader = (TextView) v[11];
        this.finePrintText = (TextView) v[12];
        this.cardButton = (Button) v[13];
        this.manageButton = (Button) v[14];
        this.supportPhoneText = (TextView) v[15];
        this.logoutText = (TextView) v[16];
    }

    /**
     * Inflates with attachToParent false and adds the view itself when asked, so bind always gets
     * the inflated root rather than the parent, which inflate returns when it attaches. parent
     * must be non-null when attachToParent is true.
     */
    public static LoyaltyCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_loyalty_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * For example, if only lcLogout is missing, sixteen lookups succeed and the loop throws at i =
     * 16 with lcLogout's resource name.
     */
    public static LoyaltyCardBinding bind(View view) {
        int[] ids = {R.id.lcHeaderText, R.id.lcFrontCard, R.id.lcBarcodeImage, R.id.lcCodeText,
                R.id.lcErrorText, R.id.lcBackCard, R.id.lcLoading, R.id.lcAnimation,
                R.id.lcLevelSection, R.id.lcLevelItem, R.id.lcOffersLayout, R.id.lcOffersHeader,
                R.id.lcFinePrint, R.id.lcCardButton, R.id.lcManageButton, R.id.lcSupportPhone,
                R.id.lcLogout};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root passed in must itself be a ScrollView, or this cast throws ClassCastException.
        return new LoyaltyCardBinding((ScrollView) view, found);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
