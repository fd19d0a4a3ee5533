/*
 * Builds the feature-requests screen in code: an Add button that asks the FeaturesRequestActivity
 * host to show the new-feature form, and a frame below it that holds a list page. Both list
 * fragments are made again on each onCreateView and stored in the adapter, and only the first is
 * placed in the frame.
 */
package app.featurerequest.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;

import app.featurerequest.list.FeaturesListFragment;
import app.fragments.BaseFragment;

/**
 * The feature-requests screen: its "Add" action (the add-feature form) above its list pages
 * (0: every request, shown; 1: the user's own requests). viewPager stays null: the pages sit in
 * one column.
 */
public class FeaturesMainFragment extends BaseFragment {
    public ViewPager viewPager;
    public final FeaturesPagerAdapter pagerAdapter = new FeaturesPagerAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button add = new Button(inflater.getContext());
        add.setText(R.string.feature_requests_new_positive_button);
        add.setOnClickListener(v -> ((FeaturesRequestActivity) requireActivity()).showNewFeature());
        root.addView(add);
        FrameLayout list = new FrameLayout(inflater.getContext());
        // The frame gets the platform list id so the child transaction can find it as its
        // container.
        list.setId(android.R.id.list);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Clearing first keeps the adapter at two pages when the view is created again.
        pagerAdapter.pages.clear();
        FeaturesListFragment all = new FeaturesListFragment();
        FeaturesListFragment mine = new FeaturesListFragment();
        // Only this page asks the server for the user's own requests.
        mine.mine = true;
        pagerAdapter.pages.add(all);
        pagerAdapter.pages.add(mine);
        getChildFragmentManager().beginTransaction().replace(list.getId(), all).commit();
        return root;
    }
}
