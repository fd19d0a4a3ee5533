/*
 * Shows either nearby or favourite stores, chosen by listType, in a RecyclerView inside a
 * Hilt-injected fragment, and keeps the list in step with a StoreMapFragment held as presenter.
 * The fragment wraps its context and layout inflater in FragmentContextWrapper, and on attach it
 * takes a LocationManager and a NotificationRegistrar from the singleton component once.
 * onCreateView builds the adapter over the shared stores list and starts a load whose results go
 * to StoreListCallback. updateFavorite and selectStoreOnMap later edit that same list in place and
 * refresh the adapter, and the second also moves the map's selected marker and camera.
 * onCreateView reads listType, storeFilter, showDistance and presenter, so they only take effect
 * if set before the view is created.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.torlarel.app.R;
import com.torlarel.app.model.StoreDirectory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dagger.hilt.internal.GeneratedComponentManager;
import app.core.DialogHelper;
import app.core.SessionStore;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.di2.AppComponent;
import app.di2.SingletonComponent;
import androidx.fragment.app.Fragment;
import callbacks.FragmentCallback;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import di.FragmentContextWrapper;
import kotlin.jvm.internal.Intrinsics;
import location.LocationManager;
import com.google.android.gms.maps.model.Marker;
import androidx.core.content.ContextCompat;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import app.bridge.ScrollStateListener;
import app.list2.ListMarker;
import app.list2.StoreAdapter;
import com.google.android.gms.maps.CameraUpdateFactory;
import app.util.ContextHelper;
import app.util.HiltViewModelHelper;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import dagger.hilt.internal.Preconditions;

public class StoreListFragment extends Fragment implements GeneratedComponentManager<Object> {

   // --- Properties & Fields ---
   public FragmentContextWrapper componentContext;
   /**
    * Lets getContext hand out the wrapper even when the base fragment has no context; computed
    * once in initContext.
    */
   public boolean contextAttached;
   /**
    * Volatile so the unlocked first check in getGeneratedComponent sees a manager fully built by
    * another thread.
    */
   public volatile FragmentComponentManager componentManager;

   public final Object lock = new Object();
   /**
    * Makes injectDependencies run once even though both onAttach overloads call it.
    */
   public boolean componentInjected = false;

   public NotificationRegistrar storeService;
   public RecyclerView recyclerView;
   public StoreAdapter storeAdapter;
   public LinearLayoutManager layoutManager;
   public TextView emptyMessage;

   public LocationManager currentLocation;
   public ListMarker storeFilter;
   public String searchQuery;
   /**
    * Compared case-insensitively with "Nearby" and "Favorites"; the empty default matches neither,
    * so onCreateView loads favourites and updateFavorite treats the list as a non-favourites list.
    */
   public String listType = "";
   public Boolean showDistance;
   
   public FragmentCallback locationHelper;
   public FragmentObserver presenter;
   public boolean loadPending;

   /**
    * Holds StoreDirectory items and is the same list the adapter shows, so edits here appear after
    * notifyDataSetChanged.
    */
   public ArrayList stores = new ArrayList();

   // --- Lifecycle Overrides ---

   @Override
   public Context getContext() {
      // Null only when there is neither a base context nor a bound context fix; otherwise the
      // wrapper is created on first use.
      if (super.getContext() == null && !this.contextAttached) {
         return null;
      }
      this.initContext();
      return this.componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater gives views inflated for this fragment the FragmentContextWrapper as
      // their context.
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Both steps run at most once, so reaching here from both onAttach overloads changes nothing
      // the second time.
      this.initContext();
      this.injectDependencies();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper context = this.componentContext;
      // A wrapper kept from an earlier attach must belong to this same activity, or the
      // precondition throws.
      Preconditions.checkState(
         context == null || FragmentComponentManager.findActivity(context) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      
      this.initContext();
      this.injectDependencies();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_webviewstores, container, false);
      
      this.recyclerView = view.findViewById(R.id.recyclerView);
      this.emptyMessage = view.findViewById(R.id.storesSelect);

      // The permission is checked once here; the result picks the empty message, tells the adapter
      // whether distances apply and chooses how the nearby list loads.
      int permStatus = ContextCompat.checkSelfPermission(
         this.getContext(), 
         "android.permission.ACCESS_FINE_LOCATION"
      );

      // The hint appears only for the nearby list when fine location is not granted.
      if (permStatus != PackageManager.PERMISSION_GRANTED && this.listType.equalsIgnoreCase("Nearby")) {
         this.emptyMessage.setText("Enter your location to display the nearest stores in the area.");
         this.emptyMessage.setVisibility(View.VISIBLE);
      }

      this.recyclerView.setHasFixedSize(true);
      this.layoutManager = new LinearLayoutManager(this.getContext());
      
      this.storeAdapter = new StoreAdapter(
         permStatus == PackageManager.PERMISSION_GRANTED,
         (ArrayList) this.stores,
         this.storeFilter,
         this.currentLocation,
         this.showDistance,
         (FragmentContextWrapper) this.getContext()
      );
      
      this.storeAdapter.reporter = new com.instabug.bug.h_2(14, this);
      
      this.recyclerView.setLayoutManager(this.layoutManager);
      this.recyclerView.setAdapter(this.storeAdapter);
      
      this.recyclerView.addOnScrollListener(new ScrollStateListener(2, this));

      // The field outlives the view, so stores from an earlier view are cleared before loading
      // again.
      this.stores.clear();
      
      if (this.listType.equalsIgnoreCase("Nearby")) {
         if (permStatus == PackageManager.PERMISSION_GRANTED) {
            this.loadStores("", 0, "", "");
         } else {
            // Without permission the map is given the empty list at once instead of querying the
            // API.
            ArrayList storesList = (ArrayList) this.stores;
            FragmentObserver localPresenter = this.presenter;
            ((StoreMapFragment) localPresenter).onNearbyLoaded(storesList);
         }
      } else {
         this.loadFavorites();
      }

      return view;
   }

   // --- Helper Methods ---

   public void initContext() {
      // Builds the wrapper only once; later calls keep the same wrapper and contextAttached value.
      if (this.componentContext == null) {
         Context superContext = super.getContext();
         Context wrapper = new FragmentContextWrapper(superContext, this);
         this.componentContext = (FragmentContextWrapper) wrapper;
         this.contextAttached = ContextHelper.isFragmentContextFixBound(super.getContext());
      }
   }

   public void injectDependencies() {
      if (!this.componentInjected) {
         this.componentInjected = true;
         // Throws ClassCastException if the generated component is not an AppComponent.
         Object component = ((AppComponent)
             ((LoyaltyCallbackMarker) this.getGeneratedComponent())
         ).singleton;
         SingletonComponent singletonComp = (SingletonComponent) component;
         this.currentLocation = (LocationManager) singletonComp.locationProvider.get();
         this.storeService = (NotificationRegistrar) singletonComp.notificationRegistrarProvider.get();
      }
   }

   @Override
   public Object generatedComponent() {
      return getGeneratedComponent();
   }

   public Object getGeneratedComponent() {
      // Double-checked locking: the lock is taken only while no manager exists, and the second
      // check stops two threads from each creating one.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   public List getStores() {
      // Never returns null, so callers can read size() directly.
      if (this.stores == null) {
         this.stores = new ArrayList();
      }
      return (List) this.stores;
   }

   // --- Loading ---

   public void loadStores(String query, int offset, String sortBy, String sortOrder) {
      // Clearing and refreshing first empties the list on screen while the request is running.
      this.stores.clear();
      Dialog progress = DialogHelper.createProgressDialog(
         this.getActivity()
      );

      this.storeAdapter.notifyDataSetChanged();
      
      TorlarelApi service = NotificationRegistrar.rtService;
      if (service == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rtService");
         throw null;
      }
      
      // The fourth argument, this.stores.size(), is always 0 here because the list was just
      // cleared.
      service.lookupStores(
         (float) this.currentLocation.getLatitude(),
         (float) this.currentLocation.getLongitude(),
         30,
         this.stores.size(),
         query,
         sortBy,
         sortOrder,
         offset,
         false,
         this.searchQuery
      ).enqueue(new StoreListCallback(14, this, progress));
   }

   public void loadFavorites() {
      TorlarelApi service = NotificationRegistrar.rtService;
      if (service == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rtService");
         throw null;
      }
      
      // This method does not clear the list; from onCreateView it is already empty, so the size
      // argument is 0 there.
      service.lookupFavoriteStores(
         (float) this.currentLocation.getLatitude(),
         (float) this.currentLocation.getLongitude(),
         30,
         this.stores.size(),
         "",
         "",
         "",
         0
      ).enqueue(new StoreListCallback(24, this));
   }

   /**
    * Only the favourites list gains stores: a newly liked store goes to the front there, and other
    * lists ignore isFavorite true. Unliking removes the store from the favourites list but only
    * clears its liked flag in any other list.
    */
   public void updateFavorite(StoreDirectory data, boolean isFavorite) {
      if (isFavorite) {
         if (this.listType.equalsIgnoreCase("Favorites")) {
            data.getStoreData().setLiked(true);
            this.stores.add(0, data);
            this.storeAdapter.notifyDataSetChanged();
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyMessage.setVisibility(View.GONE);
            // The session flag tracks whether the favourites list is empty, so it is reset
            // whenever a store is added.
            SessionStore.setEmptyFavorites(false);
         }
      } else {
         if (this.listType.equalsIgnoreCase("Favorites")) {
            // Removes just the first store with the same id; with no match the list is unchanged
            // but still refreshed.
            for (int i = 0; i < this.stores.size(); i++) {
               if (((StoreDirectory) this.stores.get(i)).getStoreData().getId() == data.getStoreData().getId()) {
                  this.stores.remove(i);
                  break;
               }
            }

            this.storeAdapter.notifyDataSetChanged();
            // Removing the last favourite shows the empty-list hint and marks favourites as empty
            // in the session.
            if (this.stores.size() == 0) {
               this.emptyMessage.setVisibility(View.VISIBLE);
               this.emptyMessage.setText("You haven't favorited any stores yet. Tap the heart icon next to a store to add it to your list!");
               SessionStore.setEmptyFavorites(true);
            } else {
               SessionStore.setEmptyFavorites(false);
            }
         } else {
            // Checking get(0) skips lists whose first entry is null.
            if (this.stores.size() > 0 && this.stores.get(0) != null) {
               // If no id matches, index stays -1 and no store is changed.
               int index = -1;
               for (int i = 0; i < this.stores.size(); i++) {
                  if (((StoreDirectory) this.stores.get(i)).getStoreData().getId() == data.getStoreData().getId()) {
                     index = i;
                     break;
                  }
               }
               if (index >= 0) {
                  ((StoreDirectory) this.stores.get(index)).getStoreData().setLiked(false);
                  this.storeAdapter.notifyDataSetChanged();
               }
            }
         }
      }
   }

   /**
    * Clears the current selection and, given a position, selects the store at that exact position,
    * moves the map to it and scrolls the list to it; with null it only clears the selection and
    * scrolls to the top.
    */
   public void selectStoreOnMap(LatLng latLng) {
      if (this.stores.size() > 0 && this.stores.get(0) != null) {
         for (int i = 0; i < this.stores.size(); i++) {
            // Only the first selected store is cleared, which keeps at most one selected when
            // selections go through this method.
            if (((StoreDirectory) this.stores.get(i)).getStoreData().isSelected()) {
               ((StoreDirectory) this.stores.get(i)).getStoreData().setSelected(false);
               break;
            }
         }

         // index stays 0 when no store matches or latLng is null, and the list then scrolls to the
         // top.
         int index = 0;
         if (latLng != null) {
            for (int i = 0; i < this.stores.size(); i++) {
               // The store's latitude and longitude strings are parsed and compared for exact
               // equality with the LatLng.
               if (
                  Double.parseDouble(((StoreDirectory) this.stores.get(i)).getStoreData().getLatitude()) == latLng.latitude
                  && Double.parseDouble(((StoreDirectory) this.stores.get(i)).getStoreData().getLongitude()) == latLng.longitude
               ) {
                  ((StoreDirectory) this.stores.get(i)).getStoreData().setSelected(true);
                  index = i;
                  break;
               }
            }
            
            FragmentObserver localPresenter = this.presenter;
            StoreDirectory selectedStore = (StoreDirectory) this.stores.get(index);
            boolean isFav = this.listType.equalsIgnoreCase("Favorites");
            StoreMapFragment map = (StoreMapFragment) localPresenter;
            // The map is updated only when it is ready and storeNavigatorEnabled is set; the list
            // below is refreshed either way.
            if (map.googleMap != null && map.storeNavigatorEnabled) {
               try {
                  // Give the previously selected marker its default icon back
                  Marker previous = map.selectedMarker;
                  if (previous != null) {
                     previous.setIcon(map.routeOverlay);
                  }
                  // Searches the marker list of the tab this fragment feeds; the loop ends with
                  // the marker at exactly latLng, or null when there is none.
                  Iterator iterator = (isFav ? map.favoriteMarkers : map.nearbyMarkers).iterator();
                  Marker marker;
                  do {
                     if (!iterator.hasNext()) {
                        marker = null;
                        break;
                     }
                     marker = (Marker) iterator.next();
                  } while (marker.getPosition().latitude != latLng.latitude
                        || marker.getPosition().longitude != latLng.longitude);
                  if (marker != null) {
                     Bitmap selectedIcon = selectedStore.getStoreData().getSelectedIcon();
                     if (selectedIcon != null) {
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(selectedIcon));
                     }
                     // The header is shown only while the pager is on its first page.
                     if (map.viewPager.getCurrentItem() == 0) {
                        map.binding.header.getRoot().setVisibility(View.VISIBLE);
                     }
                     // Keeping the marker and its default icon lets the next selection restore
                     // that icon through the previous-marker step above.
                     map.selectedMarker = marker;
                     Bitmap defaultIcon = selectedStore.getStoreData().getDefaultIcon();
                     if (defaultIcon != null) {
                        map.routeOverlay = BitmapDescriptorFactory.fromBitmap(defaultIcon);
                     }
                  }
                  map.googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
               } catch (IllegalArgumentException e) {
                  // An IllegalArgumentException from the map calls is recorded, and the list is
                  // still refreshed below.
                  FirebaseCrashlytics.getInstance().recordException(e);
               }
            }
         }

         this.storeAdapter.notifyDataSetChanged();
         // Scrolls to the matched store, or to the first row when nothing matched.
         this.recyclerView.scrollToPosition(index);
      }
   }

}
