/*
 * Builds a vertical list of feedback categories from the session's app config, with one extra
 * crash-report row appended, and wires each row to SwitchClickListener kind 0, which calls back
 * into openFragment or shows other screens. openFragment swaps a child fragment into
 * fragment_container, pushes it on the back stack and sets the toolbar to the pushed state.
 * onResume sets the toolbar back from navType. hostActivity and navigationListener are set from
 * outside this class and are read here and by SwitchClickListener.
 */
package com.torlarel.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bridge.BaseInjectFragment;
import app.core.AppRoutes;
import app.core.Priority;
import app.core.ReportType;
import app.core.ScreenState;
import app.core.SessionStore;
import app.remote.NotificationRegistrar;

import com.torlarel.app.R;
import com.torlarel.app.activity.NavigationCallbacks2;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.model.FeedbackCategory;

import java.util.List;

public class FeedbackCategoryFragment extends BaseInjectFragment {
	public Priority navType;
	public NotificationRegistrar feedbackService;
	public NavigationCallbacks2 hostActivity;
	public ToolbarUpdater navigationListener;

	public FeedbackCategoryFragment() {
		super(14);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(2131558490, container, false);
		LinearLayout ll = view.findViewById(R.id.llFeedbackCategoryMain);
		List<FeedbackCategory> feedbackCategories = SessionStore.getAppVersion().getFeaturesData().getAttributes().getFeedbackCategories();
		// This appends to the config's own list, so each call to onCreateView adds one more crash entry
		// unless getFeedbackCategories returns a fresh list.
		feedbackCategories.add(new FeedbackCategory("App Crash or Glitch", "", "", null, null, null, null, null, null));
		// The loop walks indices rather than items because the index decides whether a separator
		// follows the row.
		for (int i = 0; i < feedbackCategories.size(); i++) {
			final FeedbackCategory category = feedbackCategories.get(i);
			// The logout entry is left out for guest sessions
			if (!category.getType().equalsIgnoreCase("Logout") || !SessionStore.isGuest()) {
				TextView valueView = (TextView) inflater.inflate(2131558669, container, false);
				ll.addView(valueView);
				// A 1dp separator follows every row except the one at the last index. With three
				// categories, rows 0 and 1 get a line and row 2 does not. A single category gets
				// none.
				if (feedbackCategories.size() > 1 && i != feedbackCategories.size() - 1) {
					View viewLine = new View(getContext());
					viewLine.setBackgroundColor(getResources().getColor(2131099666));
					// A width of -1 is LayoutParams.MATCH_PARENT. The height is 1dp converted to
					// pixels for the current screen density.
					viewLine.setLayoutParams(new LinearLayout.LayoutParams(-1, HorizontalSliderItem.dpToPx(getContext(), 1)));
					ll.addView(viewLine);
				}
				// URL and Logout rows have their drawables cleared. Every other type gets a
				// trailing icon.
				if (category.getType().equalsIgnoreCase(ReportType.URL.toString()) || category.getType().equalsIgnoreCase("Logout")) {
					valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				} else {
					valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(2131231213), null);
				}
				valueView.setText(category.getTitle());
				// Color.parseColor throws IllegalArgumentException if AppRoutes.primaryColor is
				// not a parseable colour string.
				valueView.setTextColor(Color.parseColor(AppRoutes.primaryColor));
				// Kind 0 makes SwitchClickListener treat this fragment as the owner and the
				// category as the payload.
				valueView.setOnClickListener(new SwitchClickListener(this, 0, category));
			}
		}
		return view;
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (this.navigationListener != null) {
			// A PRIMARY nav type shows the default toolbar. Any other value, including null, shows
			// the pushed toolbar.
			this.navigationListener.updateToolbar(this.navType == Priority.PRIMARY ? ScreenState.Default : ScreenState.Pushed, AppRoutes.welcomeMessage);
		}
	}

	/**
	 * The tag is used for the back stack entry and also picks the animations. Only
	 * "webview_fragment", compared without regard to case, gets the vertical slides.
	 */
	public final void openFragment(androidx.fragment.app.Fragment fragment, String str) {
		androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
		fragmentManager.getClass();
		androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		if (str.equalsIgnoreCase("webview_fragment")) {
			fragmentTransaction.setCustomAnimations(R.anim.slide_up_out, R.anim.slide_out_top, R.anim.slide_in_top, R.anim.slide_out_bottom);
		} else {
			fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
		}

		fragmentTransaction.replace(R.id.fragment_container, fragment, str);
		fragmentTransaction.addToBackStack(str);
		fragmentTransaction.commit();
		// Unlike onResume, this line has no null check, so navigationListener must be set before
		// any row can be clicked.
		this.navigationListener.updateToolbar(ScreenState.Pushed, AppRoutes.welcomeMessage);
	}
}
