/*
 * Binds a store row. It pushes the store details through data binding, then sets the distance from
 * the device location (only with fine-location permission), the address, the photo size and
 * visibility, and the status and text colors. Finally it attaches the call button and row click
 * listeners and starts Glide loads for the photo and logo. The dot is decided after the distance
 * text is written, because it reads that text back from the view.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.core.AppRoutes;
import app.discounts.listener.FeedActionListener;
import app.discounts.ui.BaseViewHolder;
import app.ui.binding.StoreBinding;
import app.ui.binding.StoreDetailsBinding;
import location.LocationManager;
import app.util.DistanceFormatter;
import com.bumptech.glide.Glide;
import com.torlarel.app.feed.model.StoreDetails;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.StoreData;
import com.torlarel.app.store.models.Status;

public final class StoreViewHolder extends BaseViewHolder {
    public final StoreBinding binding;
    public final FeedActionListener listener;
    public final LocationManager locationManager;

    public StoreViewHolder(StoreBinding storeBinding, FeedActionListener feedActionListener, LocationManager locationManager2) {
        super(storeBinding.getRoot());
        this.binding = storeBinding;
        this.listener = feedActionListener;
        this.locationManager = locationManager2;
    }

    @Override
    public void bind(Object obj) {
        // 0 is VISIBLE; it becomes 8 (GONE) when status or distance is missing.
        int dotVisibility = 0;
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) obj;
        StoreDetails storeDetails = item.storeDetails;
        // Sets the binding's store details, marks them dirty and requests a rebind.
        StoreDetailsBinding storeDetailsBinding = (StoreDetailsBinding) this.binding;
        // setDetails marks the details dirty under the binding's lock; the rebind then runs at once.
        storeDetailsBinding.setDetails(storeDetails);
        storeDetailsBinding.executePendingBindings();
        StoreDetails storeDetails1 = item.storeDetails;
        // 0 is PackageManager.PERMISSION_GRANTED; without permission the distance text is left
        // unchanged.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this.itemView.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            // The provider names are only labels; these Location objects exist to feed the
            // distance calculation.
            Location location = new Location("src_loc");
            location.setLongitude(this.locationManager.getLongitude());
            location.setLatitude(this.locationManager.getLatitude());
            Location location1 = new Location("dst_loc");
            // Any parsing failure is caught, including null coordinate strings, which make
            // Float.parseFloat throw.
            try {
                String longitude = item.storeDetails.getStore().getLongitude();
                location1.setLongitude(Float.parseFloat(longitude));
                String latitude = item.storeDetails.getStore().getLatitude();
                location1.setLatitude(Float.parseFloat(latitude));
            } catch (Exception e) {
                // Without usable store coordinates no distance is shown.
                location1 = null;
            }
            String distance = location1 != null ? DistanceFormatter.format(location, location1) : "";
            this.binding.distanceText.setText(distance);
        }
        // Format is "address city, state zip"; for example "12 Main St", "Springfield", "IL",
        // "62701" gives "12 Main St Springfield, IL 62701". A null part appears as the text
        // "null".
        this.binding.addressText.setText(String.format("%s %s, %s %s",
                item.storeDetails.getStore().getLocationData().getAddress(),
                item.storeDetails.getStore().getLocationData().getCity(),
                item.storeDetails.getStore().getLocationData().getState(),
                item.storeDetails.getStore().getLocationData().getZip()));
        // Without a ratio string the photo keeps whatever layout params it already had.
        if (item.storeDetails.getStore().storeImageRatio != null) {
            String storeImageRatio = item.storeDetails.getStore().storeImageRatio;
            Float ratio;
            // A ratio that parses to 0 gives a zero-height photo. For example, with a 1080 px
            // screen, a 32 px margin and "0.7", the height is (int)(1048 × 0.7) = 733, because the
            // cast truncates 733.6.
            if (Intrinsics.areEqual(kotlin.text.StringsKt.toFloatOrNull(storeImageRatio), 0.0f)) {
                ratio = 0.0F;
            } else {
                ratio = kotlin.text.StringsKt.toFloatOrNull(item.storeDetails.getStore().storeImageRatio);
            }
            // An unparsable ratio falls back to 0.9.
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(-1,
                    (int) ((this.itemView.getResources().getDisplayMetrics().widthPixels - this.itemView.getResources().getDimension(2131166180))
                    * (ratio != null ? ratio.floatValue() : 0.9F)));
            this.binding.photoView.setLayoutParams(layoutParams);
        }
        View storeImageView = this.binding.photoView;
        String storeImage = storeDetails1.getStore().storeImage;
        // A null or empty image URL hides the photo with GONE; the Glide load below still runs.
        storeImageView.setVisibility((storeImage != null && storeImage.length() != 0) ? View.VISIBLE : View.GONE);
        StoreData store = storeDetails1.getStore();
        String statusText = null;
        Status status;
        String color;
        if (store != null && (status = store.status) != null) {
            color = status.getColor();
        } else {
            color = null;
        }
        // The status color is only set when present, so otherwise the view keeps its existing
        // color.
        if (color != null && color.length() != 0) {
            this.binding.statusText.setTextColor(Color.parseColor(storeDetails1.getStore().status.getColor()));
        }
        String textColor = storeDetails1.getText_color();
        // One text color covers the address, name and distance views, and it is parsed again for
        // each.
        if (textColor != null && textColor.length() != 0) {
            this.binding.addressText.setTextColor(Color.parseColor(storeDetails1.getText_color()));
            this.binding.nameText.setTextColor(Color.parseColor(storeDetails1.getText_color()));
            this.binding.distanceText.setTextColor(Color.parseColor(storeDetails1.getText_color()));
        }
        View dot = this.binding.dot;
        StoreData store1 = storeDetails1.getStore();
        if (store1 != null) {
            Status status1 = store1.status;
            if (status1 != null) {
                statusText = status1.getText();
            }
        }
        CharSequence text;
        // The separator dot only shows when both the status and the distance are present.
        if (statusText == null || statusText.length() == 0 || (text = this.binding.distanceText.getText()) == null || text.length() == 0) {
            dotVisibility = 8;
        }
        dot.setVisibility(dotVisibility);
        // The call button is tinted with the app's primary color on every bind.
        this.binding.callButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
        // This overload gives type 0, the dial action.
        this.binding.callButton.setOnClickListener(new StoreClickListener(storeDetails1, this));
        Glide.with(this.itemView).load(item.storeDetails.getStore().storeImage).into(this.binding.photoView);
        Glide.with(this.itemView).load(item.storeDetails.getStore().getLogo()).into(this.binding.logoImage);
        // This overload gives type 1, so tapping the row opens store details through the listener.
        this.binding.getRoot().setOnClickListener(new StoreClickListener(this, storeDetails1));
    }
}
