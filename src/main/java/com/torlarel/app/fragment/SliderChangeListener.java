/*
 * Reacts to a ViewPager's page selection in one of four ways chosen by kind, and each way casts
 * the stored fragment to the type it needs. Kind 0 sets the activity window to full brightness on
 * page 0 and restores the fragment's saved brightness on any other page. Kind 1 moves a
 * DealsFeedFragment slider to the selected index. Kind 2 clears the StoreMapFragment selection and
 * redraws markers and the route for the chosen store tab. Any other kind fills in thank-you texts
 * when the selected page of a survey pager is a RatingSurveyFragment.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.instabug.survey.R;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import surveypager.SurveyPagerFragment;
import surveyviews.RatingSurveyFragment;

public final class SliderChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Values other than 0, 1 and 2 all take the survey branch in onPageSelected.
     */
    public final int kind;
    /**
     * Cast to a different type for each kind; a fragment that does not match its kind throws
     * ClassCastException on the first page selection.
     */
    public final Fragment fragment;

    public SliderChangeListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Scroll state changes are not used by any kind
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // Scroll offsets are not used by any kind
    @Override
    public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (this.kind) {
            case 0: {
                RewardsTabsFragment fragment = (RewardsTabsFragment) this.fragment;
                // With no attached activity there is no window to change, so the selection is
                // ignored.
                if (fragment.getActivity() != null) {
                    WindowManager.LayoutParams attrs = fragment.getActivity().getWindow().getAttributes();
                    if (position == 0) {
                        // 1.0f is the highest window brightness; the changed attributes only take
                        // effect once they are written back with setAttributes.
                        attrs.screenBrightness = 1.0f;
                    } else {
                        attrs.screenBrightness = fragment.savedBrightness;
                    }
                    fragment.getActivity().getWindow().setAttributes(attrs);
                }
                return;
            }
            case 1: {
                String.valueOf(position);
                Object[] args = new Object[0];
                com.bumptech.glide.load.data.l_2.m(args);
                ((DealsFeedFragment) this.fragment).slider.setIndex(position);
                return;
            }
            case 2: {
                String.valueOf(position);
                Object[] args = new Object[0];
                com.bumptech.glide.load.data.l_2.m(args);
                StoreMapFragment fragment = (StoreMapFragment) this.fragment;
                // Dropping both the marker and its stored default icon keeps selectStoreOnMap from
                // restoring an icon onto a marker from the tab just left.
                fragment.selectedMarker = null;
                fragment.routeOverlay = null;
                // The selected store's bottom panel and Directions go until a store is selected;
                // the search header stays.
                fragment.binding.titleText.setVisibility(View.GONE);
                fragment.binding.cancelButton.setVisibility(View.INVISIBLE);

                // Page 0 is the favourites tab when it is shown; every other page is the nearby
                // tab, as in onNearbyLoaded.
                if (position != 0 || !fragment.showFavoritesTab) {
                    StoreListFragment nearbyFragment = fragment.nearbyFragment;
                    if (nearbyFragment != null) {
                        // Redraws the marker set for list 1 from the nearby stores, then
                        // selectStoreOnMap(null) clears any selected store and scrolls that list
                        // to the top.
                        fragment.updateMarkers(1, nearbyFragment.getStores());
                        StoreListFragment fragmentStore = fragment.nearbyFragment;
                        fragmentStore.selectStoreOnMap(null);
                        // A route is drawn only when the tab has at least one store.
                        if (fragmentStore.getStores().size() != 0) {
                            fragment.drawRoute(fragment.nearbyMarkers);
                        }
                    }
                } else {
                    StoreListFragment favoritesFragment = fragment.favoritesFragment;
                    if (favoritesFragment != null) {
                        // Same steps for the favourites tab, using marker list 0.
                        fragment.updateMarkers(0, favoritesFragment.getStores());
                        StoreListFragment fragmentStore = fragment.favoritesFragment;
                        fragmentStore.selectStoreOnMap(null);
                        if (fragmentStore.getStores().size() != 0) {
                            fragment.drawRoute(fragment.favoriteMarkers);
                        }
                    }
                }
                return;
            }
            default: {
                // pageFragments is indexed by pager position; pages of any other type are left
                // untouched.
                Fragment child = (Fragment) ((SurveyPagerFragment) this.fragment).pageFragments.get(position);
                if (child instanceof RatingSurveyFragment) {
                    RatingSurveyFragment fragment = (RatingSurveyFragment) child;
                    // customTexts, subtitleView and survey must all be set; otherwise the page
                    // keeps its current texts.
                    if (fragment.customTexts != null && fragment.subtitleView != null && fragment.survey != null) {
                        TextView title = fragment.titleView;
                        if (title != null) {
                            // A custom thanks title wins; without one the library's default thanks
                            // title string is shown.
                            if (fragment.customTexts.getThanksTitle() != null) {
                                title.setText(fragment.customTexts.getThanksTitle());
                            } else {
                                fragment.titleView.setText(R.string.instabug_custom_survey_thanks_title);
                            }
                        }

                        TextView description = fragment.subtitleView;
                        // The custom thanks message comes first, then the survey's own
                        // description; with neither, the subtitle is left unchanged.
                        if (fragment.customTexts.getThanksMessage() != null) {
                            description.setText(fragment.customTexts.getThanksMessage());
                        } else {
                            String str = fragment.survey.description;
                            if (str != null) {
                                description.setText(str);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    private void brightnessStateChanged(int state) {
    }

    private void sliderStateChanged(int state) {
    }

    private void storeTabsStateChanged(int state) {
    }

    private void surveyStateChanged(int state) {
    }

    private void brightnessScrolled(int index, float positionOffset) {
    }

    private void sliderScrolled(int index, float positionOffset) {
    }

    private void storeTabsScrolled(int index, float positionOffset) {
    }

    private void surveyScrolled(int index, float positionOffset) {
    }
}
