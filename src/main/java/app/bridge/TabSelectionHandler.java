/*
 * A tab listener shared by several screens, where the kind chosen at construction decides how
 * owner is cast and what selecting a tab does. Kind 0 filters a store map's places to either all
 * places or favorites and posts the list to the view model. Kind 1 switches the discount feed to
 * the route of the selected tab. Kind 2 and every other value turn a ViewPager or ViewPager2 to
 * the tab's position; unselect and reselect do nothing.
 */
package app.bridge;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.R;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.Navigation;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.store.StoreDataViewModel;
import com.torlarel.app.store.models.Place;
import com.torlarel.app.store.models.StoreMapData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.discounts.ui.DiscountFeedFragment;
import app.discounts.ui.DiscountsFeedAdapter;

public final class TabSelectionHandler implements TabLayout.OnTabSelectedListener {
    // 0: store list filter tabs, 1: discount feed tabs, 2: ViewPager, otherwise ViewPager2
    public final int kind;
    /**
     * Its runtime type must match kind, otherwise onTabSelected throws ClassCastException.
     */
    public final Object owner;

    public TabSelectionHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void ignoreTab(TabLayout.Tab tab) {
    }

    private final void skipTab(TabLayout.Tab tab) {
    }

    private final void passOverTab(TabLayout.Tab tab) {
    }

    private final void dropTab(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 0: {
                CharSequence tabText = tab.getText();
                StoreMapFragment fragment = (StoreMapFragment) this.owner;
                // The All tab is recognized by its visible label, so its text must equal the
                // R.string.all resource; any other tab is treated as the favorites filter.
                boolean allTabSelected = Objects.equals(tabText, fragment.getResources().getString(R.string.all));
                // This empty list is what gets posted when there is no map data or no places list,
                // so observers still receive a value.
                List places = java.util.Collections.emptyList();
                if (allTabSelected) {
                    StoreDataViewModel viewModel = fragment.getViewModel();
                    StoreMapData currentMapData = (StoreMapData) viewModel.mutableFilters.getValue();
                    if (currentMapData != null) {
                        List<Place> allPlaces = currentMapData.getPlaces();
                        if (allPlaces != null) {
                            places = allPlaces;
                        }
                    }
                    // postValue hands the list to the main thread later, so observers may not have
                    // it when this method returns.
                    viewModel.mutableEvents.postValue(places);
                } else {
                    StoreDataViewModel storeFragmentViewModel = fragment.getViewModel();
                    StoreMapData mapDataState = (StoreMapData) storeFragmentViewModel.mutableFilters.getValue();
                    if (mapDataState != null) {
                        List<Place> allPlaces = mapDataState.getPlaces();
                        if (allPlaces != null) {
                            // Favorites keep their original order; for example places A
                            // (favorite), B, C (favorite) yield [A, C].
                            ArrayList<Place> filteredPlaces = new ArrayList<>();
                            places = filteredPlaces;
                            for (Place place : allPlaces) {
                                if (place.getStore().getUser_favorite()) {
                                    filteredPlaces.add(place);
                                }
                            }
                        }
                    }
                    storeFragmentViewModel.mutableEvents.postValue(places);
                }
                return;
            }
            case 1: {
                DiscountFeedFragment discountFeedFragment = (DiscountFeedFragment) this.owner;
                // The index comes from the tab layout's selected position, so items must be
                // indexed like the tabs and hold Navigation entries.
                Object item = discountFeedFragment.items.get(((TabLayout) discountFeedFragment.binding.actionView).getSelectedTabPosition());
                RouteInfo navigation = (Navigation) item;
                Feature feature = discountFeedFragment.feature;
                // Choosing the tab for the route already loaded returns early with no reload; a
                // null feature compares as a null route.
                if (Objects.equals(feature != null ? feature.getRoute() : null, navigation.getRoute())) {
                    return;
                }
                DiscountsFeedAdapter filterAdapter = discountFeedFragment.mAdapter;
                // The list is emptied before loading, so the old route's items do not show under
                // the new tab.
                filterAdapter.submitList(new ArrayList<>());
                // The new feature is stored before loading, so selecting the same tab again is
                // caught by the route check above.
                discountFeedFragment.feature = new Feature(navigation.getRoute(), navigation.getRouteType());
                discountFeedFragment.loadFeature(discountFeedFragment.feature, null);
                return;
            }
            case 2: {
                ((ViewPager) this.owner).setCurrentItem(tab.getPosition());
                return;
            }
            default: {
                int position = tab.getPosition();
                // This is the same index mapping as kind 2, used for ViewPager2 owners.
                ViewPager2 viewPager2 = (ViewPager2) this.owner;
                viewPager2.setCurrentItem(position);
                return;
            }
        }
    }
}
