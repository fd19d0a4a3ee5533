/*
 * Opens a map prompt through DialogHelper.showMapPrompt for coordinates fixed at construction. The
 * constructor used sets kind, and onClick casts the stored fragment back to that type to reach its
 * activity.
 */
package com.torlarel.app.fragment;

import android.view.View;

import com.torlarel.app.model.StoreData;

import app.core.DialogHelper;

public final class StoreLocationClickListener implements View.OnClickListener {
   public final int kind;
   public final androidx.fragment.app.Fragment fragment;
   public final float latitude;
   public final float longitude;

   public StoreLocationClickListener(StoreDetailFragment2 fragment, float latitude, float longitude) {
      this.kind = 0;
      this.fragment = fragment;
      this.latitude = latitude;
      this.longitude = longitude;
   }

   public StoreLocationClickListener(StoreMapFragment fragment, StoreData store, float latitude, float longitude) {
      this.kind = 1;
      this.fragment = fragment;
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public final void onClick(View view) {
      // Kind 0 comes only from the StoreDetailFragment2 constructor, and every other value from
      // the StoreMapFragment one, so each cast matches.
      switch (this.kind) {
         case 0:
            StoreDetailFragment2 detailFragment = (StoreDetailFragment2)this.fragment;
            StoreData store = detailFragment.store;
            DialogHelper.showMapPrompt(this.latitude, this.longitude, detailFragment.getActivity());
            break;
         default:
            StoreMapFragment mapFragment = (StoreMapFragment)this.fragment;
            DialogHelper.showMapPrompt(this.latitude, this.longitude, mapFragment.getActivity());
      }

   }
}
