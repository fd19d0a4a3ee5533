/*
 * Shows a store's details in a dialog-style fragment: address, phone, name, distance from the user
 * and an optional logo. It also has two tinted buttons, one built from the parsed coordinates and
 * one from the location data. onCreateView binds each required child view into a MapBinding,
 * onViewCreated reads that binding, and onDestroyView clears it. store and locationProvider must
 * be set before the view is created. onCreateDialog gives the window a colour background and hands
 * the same drawable to a show listener.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.core.AppRoutes;
import app.core.SessionStore;
import location.LocationManager;
import app.ui.binding.MapBinding;
import com.torlarel.app.model.LocationData;
import com.torlarel.app.model.StoreData;

import java.util.HashMap;

public class StoreDetailFragment2 extends HiltBaseFragmentA {
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window yields
     * null.
     */
    public MapBinding binding;
    public LocationManager locationProvider;
    public StoreData store;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2132082699);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131558437, viewGroup, false);
        // i always holds the id being looked up. The views are checked in a fixed order, and the
        // first one that comes back null stops the chain, so the exception names exactly that
        // missing view.
        int i = 2131362286;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362286);
        if (imageView != null) {
            i = 2131362288;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362288);
            if (imageView2 != null) {
                i = 2131362795;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131362795);
                if (imageView3 != null) {
                    i = 2131363395;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363395);
                    if (textView != null) {
                        i = 2131363417;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363417);
                        if (textView2 != null) {
                            i = 2131363439;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363439);
                            if (textView3 != null) {
                                i = 2131363440;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363440);
                                if (textView4 != null) {
                                    i = 2131363491;
                                    View viewB = ViewBindings.findChildViewById(view, 2131363491);
                                    if (viewB != null) {
                                        i = 2131363492;
                                        View viewB2 = ViewBindings.findChildViewById(view, 2131363492);
                                        if (viewB2 != null) {
                                            this.binding = new MapBinding((ConstraintLayout) view, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, viewB, viewB2, 0);
                                            return (ConstraintLayout) view;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one of the nine required child views is missing from the inflated
        // layout.
        String strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not keep the destroyed view tree; it stays null until the
        // next onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", String.valueOf(this.store.getId()));
        map.put("store_name", this.store.getName());
        // Parsed up front for the map click; a malformed latitude or longitude leaves both at 0.
        float latitude = 0f;
        float longitude = 0f;
        try {
            latitude = Float.parseFloat(this.store.getLatitude());
            longitude = Float.parseFloat(this.store.getLongitude());
        } catch (Exception e0) {
            latitude = 0f;
            longitude = 0f;
        }
        LocationData locationData = this.store.getLocationData();
        MapBinding mapBinding = this.binding;
        // The binding's field names do not match how the views are used here. primaryImage is the
        // location-data button and secondaryContent is the coordinates button. footerLayout shows
        // the address, footerText the phone, titleText the distance, footerButton the store name
        // and optionLayout the logo.
        ImageView imageView = (ImageView) mapBinding.primaryImage;
        ImageView imageView2 = (ImageView) mapBinding.secondaryContent;
        TextView textView = (TextView) mapBinding.footerLayout;
        TextView textView2 = (TextView) mapBinding.footerText;
        TextView textView3 = (TextView) mapBinding.titleText;
        TextView textView4 = (TextView) mapBinding.footerButton;
        ImageView imageView3 = (ImageView) mapBinding.optionLayout;
        // An exception here, such as one from null location data, shows a fixed failure text. Null
        // parts that do not throw are concatenated as the text null; for example, a missing city
        // gives "12 Main null, TX 75001".
        try {
            textView.setText(locationData.getAddress() + " " + locationData.getCity() + ", " + locationData.getState() + " " + locationData.getZip());
        } catch (Exception e) {
            textView.setText("Failed to get address");
        }
        textView4.setText(this.store.getName());
        // The colour is set before the text, so a bad primary colour string also ends in the phone
        // failure text.
        try {
            textView2.setTextColor(Color.parseColor(AppRoutes.primaryColor));
            textView2.setText(locationData.getDisplay_phone());
        } catch (Exception e2) {
            textView2.setText("Failed to get phone number.");
        }
        // The distance is filled in only when fine location permission is granted (0 is
        // PackageManager.PERMISSION_GRANTED). Otherwise the distance view keeps the text from its
        // layout.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            Location location = new Location("src_loc");
            location.setLongitude(this.locationProvider.getLongitude());
            location.setLatitude(this.locationProvider.getLatitude());
            Location location2 = new Location("dst_loc");
            boolean hasCoordinates = true;
            // Unlike the earlier parse, a failure here points the destination at the user's own
            // position and blanks the distance text, rather than measuring to 0, 0.
            try {
                location2.setLongitude(Float.parseFloat(this.store.getLongitude()));
                location2.setLatitude(Float.parseFloat(this.store.getLatitude()));
            } catch (Exception e3) {
                location2.setLongitude(location.getLongitude());
                location2.setLatitude(location.getLatitude());
                hasCoordinates = false;
            }
            textView3.setText(hasCoordinates ? app.util.DistanceFormatter.distanceMiles(location, location2) : "");
        }
        ((GradientDrawable) imageView2.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
        // Receives the coordinates parsed at the start, which are 0, 0 when parsing failed.
        imageView2.setOnClickListener(new StoreLocationClickListener(this, latitude, longitude));
        ((GradientDrawable) imageView.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
        imageView.setOnClickListener(new app.clicks.ClickHandler2(this, 18, locationData));
        imageView3.setClipToOutline(true);
        // With logos turned off, the logo view is collapsed to zero size and the name's start
        // margin is removed, so the name takes the logo's place.
        if (SessionStore.getAppConfig().getShowBusinessLogo()) {
            com.bumptech.glide.Glide.with(this).load(this.store.getLogo()).into(imageView3);
            return;
        }
        ViewGroup.LayoutParams layoutParams = imageView3.getLayoutParams();
        layoutParams.height = 0;
        layoutParams.width = 0;
        imageView3.setLayoutParams(layoutParams);
        // The cast assumes the name view's layout params are ConstraintLayout.LayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) textView4.getLayoutParams();
        marginLayoutParams.setMarginStart(0);
        textView4.setLayoutParams(marginLayoutParams);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialogT1 = super.onCreateDialog(bundle);
        // The window and the show listener share this one ColorDrawable, so any alpha or colour
        // change the listener makes appears in the window background.
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(2131099658));
        dialogT1.getWindow().setBackgroundDrawable(colorDrawable);
        dialogT1.setOnShowListener(new app.listeners.ShowAnimationListener(this, 1, colorDrawable));
        return dialogT1;
    }
}
