/*
 * Opens a map prompt for a store's location when its view is tapped. The prompt uses the float
 * coordinates fixed at construction, and storeData is only checked for null. requireActivity
 * throws if the fragment is no longer attached.
 */
package com.torlarel.app.fragment;

import android.view.View;

import com.torlarel.app.model.StoreData;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import app.core.DialogHelper;

public final class StoreMapClickListener implements View.OnClickListener {
    public final StoreData storeData;
    public final float latitude;
    public final float longitude;
    public final StoreDetailFragment fragment;

    public StoreMapClickListener(StoreData storeData, float latitude, float longitude, StoreDetailFragment fragment) {
        this.storeData = storeData;
        this.latitude = latitude;
        this.longitude = longitude;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(storeData, "$storeData");
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DialogHelper.showMapPrompt(latitude, longitude, fragment.requireActivity());
    }
}
