/*
 * Binds a feed item's barcode features onto a thumbnail card. bind shows the barcode container and
 * hides the pager, sets each section's visibility from the item's BarcodeFeatures flags, and
 * starts the loading animations. It then configures the pager and, as its last step, hands the
 * holder and item to a new BarcodeTabsLoader on the shared coroutine scope. The loader receives
 * the holder itself, whose public final fields expose the binding, listener and other
 * collaborators given to the constructor.
 */
package app.discounts.feed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import app.discounts.listener.FeedActionListener;
import app.discounts.ui.BaseViewHolder;
import app.remote.NotificationRegistrar;
import app.ui.binding.BarcodeSectionBinding;
import app.ui.binding.ThumbnailItemBinding;
import app.ui.pager.CarouselPageTransformer;
import location.LocationManager;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.model.BarcodeFeatures;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Element;

public final class BarcodeViewHolder2 extends BaseViewHolder {
    public final ThumbnailItemBinding binding;
    public final FeedActionListener listener;
    public final NotificationRegistrar realtimeService;
    public final LocationManager locationManager;
    /**
     * Scope that every bind launches its BarcodeTabsLoader on; it is shared with whoever created
     * the holder, so the holder does not own its lifetime.
     */
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final kotlinx.coroutines.sync.Semaphore semaphore;

    public BarcodeViewHolder2(ThumbnailItemBinding thumbnailItemBinding, FeedActionListener feedActionListener, NotificationRegistrar notificationRegistrar, LocationManager locationManager2, kotlinx.coroutines.CoroutineScope coroutineScope, kotlinx.coroutines.sync.Semaphore semaphore) {
        // titleView must be a LinearLayout, because it is cast and handed to the base constructor;
        // any other view type fails construction with a ClassCastException.
        super((LinearLayout) thumbnailItemBinding.titleView);
        this.binding = thumbnailItemBinding;
        this.listener = feedActionListener;
        this.realtimeService = notificationRegistrar;
        this.locationManager = locationManager2;
        this.coroutineScope = coroutineScope;
        this.semaphore = semaphore;
    }

    @Override
    public void bind(Object obj) {
        int headerVisibility;
        // bind requires obj to be a FeedItem whose element and features are non-null; otherwise it
        // throws here, before any view has changed.
        BarcodeFeatures features = ((DiscountsFeedResponse.FeedItem) obj).element.getFeatures();
        ThumbnailItemBinding thumbnailItemBinding = this.binding;
        FrameLayout frameLayout = (FrameLayout) ((BarcodeSectionBinding) thumbnailItemBinding.subtitleView).barcodeContainer;
        // Starts at 0 (VISIBLE) and becomes 8 (GONE) only when the barcode type is not exactly
        // "qr_code".
        int qrCodeVisibility = 0;
        // Holders are recycled, so the container is shown and the pager hidden again on every bind
        // rather than relying on earlier state.
        frameLayout.setVisibility(View.VISIBLE);
        ((ViewPager2) thumbnailItemBinding.container).setVisibility(View.GONE);
        BarcodeSectionBinding barcodeSectionBinding = (BarcodeSectionBinding) thumbnailItemBinding.subtitleView;
        // Clipping is applied to the header animation's grandparent. Only that grandparent is
        // null-checked; the direct parent is assumed present.
        View view = (View) ((LottieAnimationView) barcodeSectionBinding.headerImageView).getParent().getParent();
        if (view != null) {
            view.setClipToOutline(true);
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) barcodeSectionBinding.headerImageView;
        Element element = ((DiscountsFeedResponse.FeedItem) obj).element;
        String headerImage = element != null ? element.getHeaderImage() : null;
        // A null element, a null header image and an empty string all hide the header (8 is GONE);
        // any non-empty value shows it.
        if (headerImage == null || headerImage.length() == 0) {
            headerVisibility = 8;
        } else {
            headerVisibility = 0;
        }
        lottieAnimationView.setVisibility(headerVisibility);
        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) barcodeSectionBinding.qrCodeView;
        // Intrinsics.areEqual is null-safe. For example, type "qr_code" shows qrCodeView and also
        // barcodeView, because the next check only needs a non-blank type. Type "upc" shows only
        // barcodeView, and a null type hides both.
        if (!Intrinsics.areEqual(features.getBarcodeType(), "qr_code")) {
            qrCodeVisibility = 8;
        }
        lottieAnimationView2.setVisibility(qrCodeVisibility);
        ((LottieAnimationView) barcodeSectionBinding.barcodeView).setVisibility((features.getBarcodeType() == null || kotlin.text.StringsKt.isBlank(features.getBarcodeType())) ? View.GONE : View.VISIBLE);
        ((LinearLayout) barcodeSectionBinding.altIdLayout).setVisibility(Intrinsics.areEqual(features.getAltId(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
        ((LinearLayout) barcodeSectionBinding.offersLayout).setVisibility(Intrinsics.areEqual(features.getOffers(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
        // Like the alt-id, offers and call-support flags beside it, payments shows only when the
        // flag is exactly Boolean.TRUE; both null and FALSE give GONE.
        barcodeSectionBinding.paymentsView.setVisibility(Intrinsics.areEqual(features.getPayments(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
        ((LottieAnimationView) barcodeSectionBinding.callSupportView).setVisibility(Intrinsics.areEqual(features.getCallSupport(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
        ((LottieAnimationView) barcodeSectionBinding.qrCodeView).setClipToOutline(true);
        ((LottieAnimationView) barcodeSectionBinding.qrCodeView).playAnimation();
        ((LottieAnimationView) barcodeSectionBinding.loadingTitle).setClipToOutline(true);
        ((LottieAnimationView) barcodeSectionBinding.loadingTitle).playAnimation();
        ((LottieAnimationView) barcodeSectionBinding.barcodeView).setClipToOutline(true);
        ((LottieAnimationView) barcodeSectionBinding.barcodeView).playAnimation();
        ((LottieAnimationView) barcodeSectionBinding.loadingSubtitle).setClipToOutline(true);
        ((LottieAnimationView) barcodeSectionBinding.loadingSubtitle).playAnimation();
        ((LottieAnimationView) barcodeSectionBinding.loadingLogo).setClipToOutline(true);
        ((LottieAnimationView) barcodeSectionBinding.loadingLogo).playAnimation();
        ((LottieAnimationView) barcodeSectionBinding.loadingBalance).setClipToOutline(true);
        ((LottieAnimationView) barcodeSectionBinding.loadingBalance).playAnimation();
        ((LottieAnimationView) barcodeSectionBinding.loadingPoints).setClipToOutline(true);
        ((LottieAnimationView) barcodeSectionBinding.loadingPoints).playAnimation();
        ((LottieAnimationView) barcodeSectionBinding.loadingRewards).setClipToOutline(true);
        ((LottieAnimationView) barcodeSectionBinding.loadingRewards).playAnimation();
        ((LottieAnimationView) barcodeSectionBinding.callSupportView).setClipToOutline(true);
        ((LottieAnimationView) barcodeSectionBinding.callSupportView).playAnimation();
        ((LottieAnimationView) barcodeSectionBinding.loadingButton).setClipToOutline(true);
        ((LottieAnimationView) barcodeSectionBinding.loadingButton).playAnimation();
        // loadingFooter ends the run of animation views that are each clipped to their outline and
        // then started. Every bind restarts them all.
        barcodeSectionBinding.loadingFooter.setClipToOutline(true);
        barcodeSectionBinding.loadingFooter.playAnimation();
        ((TabLayout) thumbnailItemBinding.iconView).setVisibility(Intrinsics.areEqual(features.getCarousel(), Boolean.TRUE) ? View.INVISIBLE : View.GONE);
        // Both offsets read the same dimension resource, so the two values passed to the page
        // transformer are equal.
        int dimensionPixelOffset = ((LinearLayout) thumbnailItemBinding.titleView).getResources().getDimensionPixelOffset(2131166187);
        int dimensionPixelOffset2 = ((LinearLayout) thumbnailItemBinding.titleView).getResources().getDimensionPixelOffset(2131166187);
        ViewPager2 viewPager2 = (ViewPager2) thumbnailItemBinding.container;
        // ViewPager2 keeps three pages on each side of the current one attached, so neighbouring
        // carousel pages are laid out before they scroll in.
        viewPager2.setOffscreenPageLimit(3);
        // A new transformer replaces any earlier one on every bind, using the pixel offsets read
        // just above.
        viewPager2.setPageTransformer(new CarouselPageTransformer(dimensionPixelOffset2, dimensionPixelOffset));
        // A fresh loader is created for each bind. It gets this holder and the item, and it is
        // launched on coroutineScope.
        new BarcodeTabsLoader(this, (DiscountsFeedResponse.FeedItem) obj).start(this.coroutineScope);
    }
}
