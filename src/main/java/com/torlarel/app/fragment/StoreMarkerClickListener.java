package com.torlarel.app.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.torlarel.app.model.StoreData;
import com.torlarel.app.model.StoreDirectory;

/**
 * Marker taps on the store map: the store at the tapped marker becomes the selected store of the
 * list on the current tab (Favorites is page 0 when that tab exists, Nearby otherwise), which
 * also swaps the marker icons and moves the camera, and is shown as a row tap shows it.
 */
public final class StoreMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final StoreMapFragment fragment;

    public StoreMarkerClickListener(StoreMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        StoreMapFragment map = this.fragment;
        StoreListFragment list = map.viewPager != null && map.viewPager.getCurrentItem() == 0
                && map.showFavoritesTab && map.favoritesFragment != null
                ? map.favoritesFragment : map.nearbyFragment;
        if (list == null) {
            return false;
        }
        list.selectStoreOnMap(marker.getPosition());
        // The pin's store is then shown as a row tap shows it, which makes it the selected store.
        for (Object item : list.getStores()) {
            StoreData store = ((StoreDirectory) item).getStoreData();
            if (store.isSelected()) {
                list.locationHelper.showStoreDetails(store);
                break;
            }
        }
        return true;
    }
}
