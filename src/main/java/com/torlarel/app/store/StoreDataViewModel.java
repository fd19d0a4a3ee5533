/*
 * Turns the user's store feature filters and the device's current position into a store search
 * request, then starts loading it in the view model's coroutine scope. Each public LiveData field
 * is the same object as its mutable partner, so observers see every value posted through the
 * mutable one. applyFeatureFilters builds the request, publishes the raw filter map and the
 * request, and then passes the request to fetchStores, which sets dataReady to true and launches
 * StoreMapLoader.
 */
package com.torlarel.app.store;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.bridge.StoreMapLoader;

import app.remote.ServiceHolder;

import location.LocationManager;

import com.torlarel.app.store.models.AllFilters;
import com.torlarel.app.store.models.AppliedFiltersData;
import com.torlarel.app.store.models.Location;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StoreDataViewModel extends ViewModel {

    public final ServiceHolder networkSource;
    public final LocationManager locationManager;
    /**
     * Each mutable field and its public partner hold the same LiveData object; mutableErrors has
     * no public partner.
     */
    public final MutableLiveData mutableFilters;
    public final MutableLiveData filters;
    public final MutableLiveData mutableEvents;
    public final MutableLiveData events;
    public final MutableLiveData mutableErrors;
    public final MutableLiveData mutableStores;
    public final MutableLiveData stores;
    public final LinkedHashMap featureSelections;
    public final MutableLiveData mutableAppliedFilters;
    public final MutableLiveData appliedFilters;
    public final MutableLiveData mutableDataReady;
    public final MutableLiveData dataReady;
    public final MutableLiveData mutableRefresh;
    public final MutableLiveData refresh;
    public final int pageSize = 100;
    public Integer lastRequestId = null;

    public StoreDataViewModel(ServiceHolder networkDataSource, LocationManager locationManager) {
        Intrinsics.checkNotNullParameter(networkDataSource, "networkDataSource");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        this.networkSource = networkDataSource;
        this.locationManager = locationManager;
        MutableLiveData filtersData = new MutableLiveData();
        this.mutableFilters = filtersData;
        this.filters = filtersData;
        MutableLiveData eventsData = new MutableLiveData();
        this.mutableEvents = eventsData;
        this.events = eventsData;
        this.mutableErrors = new MutableLiveData();
        MutableLiveData storesData = new MutableLiveData();
        this.mutableStores = storesData;
        this.stores = storesData;
        this.featureSelections = new LinkedHashMap();
        MutableLiveData appliedFiltersLiveData = new MutableLiveData();
        this.mutableAppliedFilters = appliedFiltersLiveData;
        this.appliedFilters = appliedFiltersLiveData;
        MutableLiveData dataReadyData = new MutableLiveData();
        this.mutableDataReady = dataReadyData;
        this.dataReady = dataReadyData;
        MutableLiveData refreshData = new MutableLiveData();
        this.mutableRefresh = refreshData;
        this.refresh = refreshData;
    }

    /**
     * features maps a group key to a map of feature key to Boolean; it is combined with
     * storeNumber and the current latitude and longitude into one AppliedFiltersData.
     */
    public final void applyFeatureFilters(String storeNumber, LinkedHashMap features) {
        Intrinsics.checkNotNullParameter(storeNumber, "storeNumber");
        Intrinsics.checkNotNullParameter(features, "features");
        LocationManager locationManager2 = this.locationManager;
        double latitude = locationManager2.getLatitude();
        double longitude = locationManager2.getLongitude();
        Location location = new Location(storeNumber);
        // Each feature group becomes a comma-separated list of its enabled keys.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(features.size()));
        for (Map.Entry next : (Set<Map.Entry>) features.entrySet()) {
            Object key = next.getKey();
            Map map = (Map) next.getValue();
            LinkedHashMap linkedHashMap3 = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Values must be Boolean, and a null value fails on unboxing. Example: {wifi=true,
                // parking=false, drive=true} becomes wifi,drive, in the inner map's iteration
                // order. A group with nothing enabled still gets an entry, joined from no keys.
                if (((Boolean) entry.getValue()).booleanValue()) {
                    linkedHashMap3.put(entry.getKey(), entry.getValue());
                }
            }
            linkedHashMap2.put(key, TextUtils.join(",", linkedHashMap3.keySet()));
        }
        AllFilters allFilters = new AllFilters(location, linkedHashMap2);
        AppliedFiltersData appliedFiltersData = new AppliedFiltersData(latitude, longitude, allFilters, null);
        // postValue delivers on the main thread later, so these two updates can arrive after the
        // dataReady value set in fetchStores. stores receives the request object, not results.
        this.mutableAppliedFilters.postValue(features);
        this.mutableStores.postValue(appliedFiltersData);
        fetchStores(appliedFiltersData);
    }

    /**
     * setValue must run on the main thread, so fetchStores has to be called from it.
     * viewModelScope is cancelled when the view model is cleared, which stops the loader.
     */
    public final void fetchStores(AppliedFiltersData appliedFiltersData) {
        this.mutableDataReady.setValue(Boolean.TRUE);
        // The lambda ignores its scope and passes the continuation to a new StoreMapLoader that is
        // given the request and this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StoreMapLoader(appliedFiltersData, this).invoke(continuation));
    }
}
