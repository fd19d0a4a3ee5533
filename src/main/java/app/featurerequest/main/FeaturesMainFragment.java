package app.featurerequest.main;

import androidx.viewpager.widget.ViewPager;

import app.fragments.BaseFragment;

/** The feature-requests screen: a pager over its list pages. */
public class FeaturesMainFragment extends BaseFragment {
    public ViewPager viewPager;
    public final FeaturesPagerAdapter pagerAdapter = new FeaturesPagerAdapter();
}
