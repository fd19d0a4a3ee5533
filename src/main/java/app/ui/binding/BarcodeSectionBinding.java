/*
 * Holds views that were already found for the barcode section and returns the container as the
 * root. It has no bind or inflate method, so whoever builds it must look up each view and pass
 * them in constructor order. Once built, every field keeps the instance it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the barcode section of the feed's barcode row (the section nested in the row's
 * ThumbnailItemBinding, built by DiscountsFeedAdapter): the section container, the feature views
 * and the loading animations shown until the barcode content arrives. Arguments come in the
 * order of the layout's view ids.
 */
public final class BarcodeSectionBinding implements ViewBinding {
    /**
     * The section's root: getRoot returns it, so it is the view a caller adds to or removes from a
     * parent.
     */
    public final FrameLayout barcodeContainer;
    public final LottieAnimationView barcodeView;
    public final LottieAnimationView callSupportView;
    public final LinearLayout altIdLayout;
    public final LottieAnimationView headerImageView;
    public final LottieAnimationView loadingBalance;
    public final LottieAnimationView loadingButton;
    public final LottieAnimationView loadingFooter;
    public final LottieAnimationView loadingLogo;
    public final LinearLayout offersLayout;
    public final LottieAnimationView loadingPoints;
    public final ConstraintLayout paymentsView;
    public final LottieAnimationView loadingRewards;
    public final LottieAnimationView loadingSubtitle;
    public final LottieAnimationView loadingTitle;
    public final LottieAnimationView qrCodeView;

    /**
     * Stores each argument as given, with no null or type checks, so a wrong or missing view only
     * shows up when that field is used. Twelve of the sixteen parameters are LottieAnimationView,
     * so swapping two of them still compiles; keep the argument order matched to the field list.
     */
    public BarcodeSectionBinding(FrameLayout barcodeContainer, LottieAnimationView barcodeView, LottieAnimationView callSupportView,
                                 LinearLayout altIdLayout, LottieAnimationView headerImageView, LottieAnimationView loadingBalance,
                                 LottieAnimationView loadingButton, LottieAnimationView loadingFooter, LottieAnimationView loadingLogo,
                                 LinearLayout offersLayout, LottieAnimationView loadingPoints, ConstraintLayout paymentsView,
                                 LottieAnimationView loadingRewards, LottieAnimationView loadingSubtitle, LottieAnimationView loadingTitle,
                                 LottieAnimationView qrCodeView) {
        this.barcodeContainer = barcodeContainer;
        this.barcodeView = barcodeView;
        this.callSupportView = callSupportView;
        this.altIdLayout = altIdLayout;
        this.headerImageView = headerImageView;
        this.loadingBalance = loadingBalance;
        this.loadingButton = loadingButton;
        this.loadingFooter = loadingFooter;
        this.loadingLogo = loadingLogo;
        this.offersLayout = offersLayout;
        this.loadingPoints = loadingPoints;
        this.paymentsView = paymentsView;
        this.loadingRewards = loadingRewards;
        this.loadingSubtitle = loadingSubtitle;
        this.loadingTitle = loadingTitle;
        this.qrCodeView = qrCodeView;
    }

    /**
     * Returns the first constructor argument, so a null container here makes the section unusable
     * as a root.
     */
    @Override
    public View getRoot() {
        return this.barcodeContainer;
    }
}
