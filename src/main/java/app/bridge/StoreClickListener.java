/*
 * Handles the three clickable parts of a store row, picked by type: 0 for the row, 1 for the
 * go-to-store button and any other value for the favourite toggle. Each branch reaches
 * StoreMapFragment through the host of the holder's StoreActionsPresenter. The row click asks a
 * NavigationBaseActivity to route to the place. The go-to-store click restyles the button, clears
 * the flag and marker icon of another default store, then hands DefaultStoreToggler to A_2.r. The
 * favourite click does the same with FavoriteUpdater and the toggle's checked state.
 */
package app.bridge;

import android.view.View;

import androidx.lifecycle.X_2;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.store.StoreDataViewModel;
import com.torlarel.app.store.models.Place;
import com.torlarel.app.store.models.Store;

import app.store.StoreActionsPresenter;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.model.Marker;
import Mj.A_2;

import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;
import java.util.List;

public final class StoreClickListener implements View.OnClickListener {
    public final StoreViewHolder holder;
    public final Place place;
    public final int type;

    /**
     * The two-argument form always builds the go-to-store listener (type 1).
     */
    public StoreClickListener(Place place, StoreViewHolder storeViewHolder) {
        this.type = 1;
        this.place = place;
        this.holder = storeViewHolder;
    }

    /**
     * StoreListAdapter passes 0 for the whole row and 2 for the favourite toggle.
     */
    public StoreClickListener(StoreViewHolder holder, Place place, int i) {
        this.type = i;
        this.holder = holder;
        this.place = place;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        StoreViewHolder storeViewHolder = this.holder;
        Place place = this.place;
        switch (i) {
            case 0: {
                RouteInfo routeInfo = place;
                StoreActionsPresenter storeActionsPresenter = storeViewHolder.listener;
                storeActionsPresenter.getClass();
                // Places without a route do nothing, and the click is also dropped unless the host
                // activity is a NavigationBaseActivity.
                if (routeInfo.getRoute() != null) {
                    FragmentActivity hostActivity = ((StoreMapFragment) storeActionsPresenter.host).requireActivity();
                    NavigationBaseActivity navigationBaseActivity = hostActivity instanceof NavigationBaseActivity ? (NavigationBaseActivity) hostActivity : null;
                    if (navigationBaseActivity != null) {
                        navigationBaseActivity.routeFeature(new Feature(routeInfo));
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                Store store = place.getStore();
                // Flipping the flag twice leaves it unchanged, so the button below gets the
                // opposite of the current value: a store not yet the default is shown as "Remove
                // as Go-To Store".
                store.setDefault_store(!store.getDefault_store());
                Store sameStore = place.getStore();
                sameStore.setDefault_store(!sameStore.getDefault_store());
                storeViewHolder.updateGoToStoreButton(!place.getStore().getDefault_store());
                StoreActionsPresenter storeActionsPresenter = storeViewHolder.listener;
                storeActionsPresenter.getClass();
                // The flag itself changes once the server has taken it (DefaultStoreToggler).
                StoreMapFragment storeMapFragment = (StoreMapFragment) storeActionsPresenter.host;
                StoreListAdapter filterAdapter = storeMapFragment.adapter;
                // A null adapter throws UninitializedPropertyAccessException, as a Kotlin lateinit
                // access does.
                if (filterAdapter != null) {
                    List currentList = filterAdapter.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                    Iterator iterator = currentList.iterator();
                    Object candidate;
                    while (true) {
                        if (iterator.hasNext()) {
                            candidate = iterator.next();
                            // Finds the place flagged as the default so far (the tapped place
                            // itself when it already is).
                            if (((Place) candidate).getStore().getDefault_store()) {
                                break;
                            }
                        } else {
                            candidate = null;
                            break;
                        }
                    }
                    Place defaultPlace = (Place) candidate;
                    // Looks for the marker whose position equals the default store's coordinates
                    // exactly; with no default place the latitude is null and no marker matches.
                    Iterator markerIterator = storeMapFragment.markers.iterator();
                    Object markerCandidate;
                    while (true) {
                        if (markerIterator.hasNext()) {
                            markerCandidate = markerIterator.next();
                            Marker marker = (Marker) markerCandidate;
                            double markerLatitude = marker.getPosition().latitude;
                            Store defaultStore;
                            Double latitude = (defaultPlace == null || (defaultStore = defaultPlace.getStore()) == null) ? null : defaultStore.getLatitude();
                            if (latitude != null && markerLatitude == latitude.doubleValue() && marker.getPosition().longitude == defaultPlace.getStore().getLongitude()) {
                                break;
                            }
                        } else {
                            markerCandidate = null;
                            break;
                        }
                    }
                    Marker defaultMarker = (Marker) markerCandidate;
                    // Only a different place that has both a list entry and a marker loses its
                    // default flag and has its marker icon redrawn as non-default; tapping the
                    // current default clears nothing here.
                    if (!(defaultPlace == null || defaultMarker == null || place.equals(defaultPlace))) {
                        defaultPlace.getStore().setDefault_store(false);
                        storeMapFragment.applyMarkerIcon(defaultPlace, defaultMarker, false);
                    }
                    StoreDataViewModel viewModel = storeMapFragment.getViewModel();
                    // Passes A_2.r a two-argument lambda that ignores its first argument and runs
                    // DefaultStoreToggler, built from the view model and the tapped place, with
                    // the second as its continuation.
                    A_2.r(X_2.j(viewModel), null, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> new DefaultStoreToggler(viewModel, place).invoke((kotlin.coroutines.Continuation) continuation), 3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            default: {
                // The toggle's checked state is read when the click arrives and passed unchanged
                // to FavoriteUpdater.
                boolean isChecked = storeViewHolder.binding.favoriteToggle.isChecked();
                StoreActionsPresenter storeActionsPresenter = storeViewHolder.listener;
                storeActionsPresenter.getClass();
                StoreDataViewModel viewModel = ((StoreMapFragment) storeActionsPresenter.host).getViewModel();
                // The id and checked flag are held in locals, so the lambda captures these values
                // rather than the holder.
                int id = place.getId();
                A_2.r(X_2.j(viewModel), null, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> new FavoriteUpdater(viewModel, id, isChecked).invoke((kotlin.coroutines.Continuation) continuation), 3);
                return;
            }
        }
    }
}
