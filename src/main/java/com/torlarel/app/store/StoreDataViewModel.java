package com.torlarel.app.store;

import kotlin.jvm.internal.Intrinsics;

import events.EventLiveData;

import coroutines.RunBlockingHelper;

import androidx.lifecycle.G_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.bridge.StoreMapLoader;

import app.remote.ServiceHolder;

import app.ui3.LocationManager;

import com.torlarel.app.store.models.AllFilters;
import com.torlarel.app.store.models.AppliedFiltersData;
import com.torlarel.app.store.models.Location;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import collections.MapUtils;

public final class StoreDataViewModel extends ViewModel {

    public final ServiceHolder networkSource;
    public final LocationManager locationManager;
    public final G_2 mutableFilters;
    public final G_2 filters;
    public final EventLiveData mutableEvents;
    public final EventLiveData events;
    public final EventLiveData mutableErrors;
    public final G_2 mutableStores;
    public final G_2 stores;
    /**
     * Insertion order is kept, so iteration follows the order selections were made.
     */
    public final LinkedHashMap featureSelections;
    public final G_2 mutableAppliedFilters;
    public final G_2 appliedFilters;
    public final EventLiveData mutableDataReady;
    public final EventLiveData dataReady;
    public final EventLiveData mutableRefresh;
    public final EventLiveData refresh;
    /**
     * Records at most 100 stores per page.
     */
    public final int pageSize = 100;
    public Integer lastRequestId = null;

    public StoreDataViewModel(ServiceHolder networkDataSource, LocationManager locationManager) {
        Intrinsics.checkNotNullParameter(networkDataSource, "networkDataSource");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        this.networkSource = networkDataSource;
        this.locationManager = locationManager;
        G_2 filtersData = new G_2();
        this.mutableFilters = filtersData;
        this.filters = filtersData;
        EventLiveData eventsData = new EventLiveData();
        this.mutableEvents = eventsData;
        this.events = eventsData;
        this.mutableErrors = new EventLiveData();
        G_2 storesData = new G_2();
        this.mutableStores = storesData;
        this.stores = storesData;
        this.featureSelections = new LinkedHashMap();
        G_2 appliedFiltersLiveData = new G_2();
        this.mutableAppliedFilters = appliedFiltersLiveData;
        this.appliedFilters = appliedFiltersLiveData;
        EventLiveData dataReadyData = new EventLiveData();
        this.mutableDataReady = dataReadyData;
        this.dataReady = dataReadyData;
        EventLiveData refreshData = new EventLiveData();
        this.mutableRefresh = refreshData;
        this.refresh = refreshData;
    }

    /**
     * features maps a group key to a map of feature key to enabled flag; values must be Booleans
     * or the cast fails.
     */
    public final void applyFeatureFilters(String storeNumber, LinkedHashMap features) {
        Intrinsics.checkNotNullParameter(storeNumber, "storeNumber");
        Intrinsics.checkNotNullParameter(features, "features");
        LocationManager locationManager2 = this.locationManager;
        double latitude = locationManager2.getLatitude();
        double longitude = locationManager2.getLongitude();
        Location location = new Location(storeNumber);
        // Each feature group becomes a comma-separated list of its enabled keys.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapUtils.mapCapacity(features.size()));
        // Example: {"fuel": {"diesel": true, "e85": false, "ev": true}} becomes {"fuel":
        // "diesel,ev"}. A group with nothing enabled maps to an empty string but is still sent.
        for (Map.Entry next : (Set<Map.Entry>) features.entrySet()) {
            Object key = next.getKey();
            Map map = (Map) next.getValue();
            LinkedHashMap linkedHashMap3 = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (((Boolean) entry.getValue()).booleanValue()) {
                    linkedHashMap3.put(entry.getKey(), entry.getValue());
                }
            }
            linkedHashMap2.put(key, CollectionsKt.joinToString(linkedHashMap3.keySet(), ",", null, null, null, 62));
        }
        AllFilters allFilters = new AllFilters(location, linkedHashMap2);
        AppliedFiltersData appliedFiltersData = new AppliedFiltersData(latitude, longitude, allFilters, null, 8, null);
        // The raw selection map is published so the filter UI can restore its checkboxes; the
        // derived request goes to the stores data.
        this.mutableAppliedFilters.k(features);
        this.mutableStores.k(appliedFiltersData);
        fetchStores(appliedFiltersData);
    }

    public final void fetchStores(AppliedFiltersData appliedFiltersData) {
        // Marks data ready before the load starts, not after it completes.
        this.mutableDataReady.setValue(Boolean.TRUE);
        // The loader runs in the view-model scope, so it is cancelled when the view model is
        // cleared.
        RunBlockingHelper.launch(ViewModelKt.getViewModelScope(this), null, null, new StoreMapLoader(appliedFiltersData, this, null), 3);
    }
}
