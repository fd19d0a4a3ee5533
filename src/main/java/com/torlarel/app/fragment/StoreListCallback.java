package com.torlarel.app.fragment;

import android.app.Dialog;
import android.view.View;

import com.torlarel.app.model.StoreDirectories;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of a store-list request of StoreListFragment. Kind 14: the first page of nearby stores
 * (a progress dialog is shown meanwhile); kind 13: a further nearby page (paging); kind 24: a page
 * of favourite stores. The stores are appended to the fragment's list (which the adapter shares),
 * the empty hint follows the list, and the map presenter is told which list finished loading.
 */
public final class StoreListCallback implements Callback<StoreDirectories> {
    public final int kind;
    public final StoreListFragment fragment;
    public final Dialog progress;

    public StoreListCallback(int kind, StoreListFragment fragment, Dialog progress) {
        this.kind = kind;
        this.fragment = fragment;
        this.progress = progress;
    }

    public StoreListCallback(int kind, StoreListFragment fragment) {
        this(kind, fragment, null);
    }

    @Override
    public void onResponse(Call<StoreDirectories> call, Response<StoreDirectories> response) {
        finish();
        StoreListFragment list = this.fragment;
        StoreDirectories body = response.body();
        List page = response.isSuccessful() && body != null ? body.getStoreDirectories() : null;
        if (page != null) {
            list.stores.addAll(page);
        }
        if (list.storeAdapter != null) {
            list.storeAdapter.notifyDataSetChanged();
        }
        boolean favorites = kind == 24;
        if (list.emptyMessage != null && list.recyclerView != null) {
            if (list.stores.isEmpty()) {
                list.emptyMessage.setText(favorites
                        ? "You haven't favorited any stores yet. Tap the heart icon next to a store to add it to your list!"
                        : "No stores found in this area.");
                list.emptyMessage.setVisibility(View.VISIBLE);
            } else {
                list.emptyMessage.setVisibility(View.GONE);
                list.recyclerView.setVisibility(View.VISIBLE);
            }
        }
        if (favorites) {
            SessionStore.setEmptyFavorites(list.stores.isEmpty());
        }
        notifyPresenter(favorites);
    }

    @Override
    public void onFailure(Call<StoreDirectories> call, Throwable t) {
        finish();
        // A failed page leaves the list as it was; the map still stops waiting for it.
        notifyPresenter(kind == 24);
    }

    private void finish() {
        this.fragment.loadPending = false;
        if (this.progress != null && this.progress.isShowing()) {
            this.progress.dismiss();
        }
    }

    private void notifyPresenter(boolean favorites) {
        if (!(this.fragment.presenter instanceof StoreMapFragment) || kind == 13) {
            return;
        }
        StoreMapFragment map = (StoreMapFragment) this.fragment.presenter;
        ArrayList stores = this.fragment.stores;
        if (favorites) {
            map.onFavoritesLoaded(stores);
        } else {
            map.onNearbyLoaded(stores);
        }
    }
}
