/*
 * Shows a feedback confirmation screen whose title, copy and button text come from the session's
 * app config, tinted with the app's primary colour. When feedbackMessage is null, onCreateView
 * returns the bare inflated layout without filling it in or wiring its button. Tapping the button
 * pops the back stack once or twice through the navigator's activity and then opens the home
 * discount screen.
 */
package com.torlarel.app.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.AppRoutes;
import app.core.Screen;
import app.core.SessionStore;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.NavigationCallbacks2;
import com.torlarel.app.model.AppVersion;

public class FeedbackFragment2 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    public NavigationCallbacks2 navigator;
    public View feedbackView;
    public String feedbackMessage;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier creation is detached from its old parent before the field is
        // replaced by a fresh inflation.
        if (this.feedbackMessage != null) {
            View view = this.feedbackView;
            if (view != null) {
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(this.feedbackView);
                }
            }
            View viewInflate = inflater.inflate(2131558540, container, false);
            this.feedbackView = viewInflate;
            TextView textView = (TextView) viewInflate.findViewById(2131363393);
            TextView textView2 = (TextView) this.feedbackView.findViewById(2131363429);
            AppVersion.AppConfig appConfig = SessionStore.getAppConfig();
            textView2.setText(appConfig.getFeedbackTitle());
            textView.setText(appConfig.getFeedbackCopy());
            Button button = (Button) this.feedbackView.findViewById(2131362012);
            button.setText(appConfig.getFeedbackButton());
            ((GradientDrawable) button.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
            button.setOnClickListener(this);
            ((ImageView) this.feedbackView.findViewById(2131361916)).setColorFilter(Color.parseColor(AppRoutes.primaryColor));
            return this.feedbackView;
        }
        return inflater.inflate(2131558540, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onClick(View view) {
        // navigator must be set before any click, since it is used without a null check.
        NavigationCallbacks2 callback = this.navigator;
        int navigationState = NavigationBaseActivity.DEFAULT_INDEX;
        NavigationBaseActivity activity = callback.activity;
        // Pops one back-stack entry, and a second one if the support screen was beneath, so
        // the home screen is not opened on top of stale screens.
        activity.getSupportFragmentManager().popBackStack();
        if (activity.getSecondaryFragment() instanceof FeedbackCategoryFragment) {
            activity.getSupportFragmentManager().popBackStack();
        }
        activity.openScreen(Screen.HOME_DISCOUNT);
    }
}
