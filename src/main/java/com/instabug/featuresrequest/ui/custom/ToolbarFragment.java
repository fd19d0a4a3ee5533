package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.fragments.BaseFragment;

/**
 * Base of the feature-request screens: a toolbar (close/back action A1, title z1, the actions
 * x1 adds to k1) above the screen's layout y1, which B1 binds. C1 finds an action's view by its
 * title. The short accessors are those of the fragment (t0 context, r0 activity, w0 resources,
 * u1 string); N0 is set by Y0 when the screen stops.
 */
public abstract class ToolbarFragment extends features.FeatureRequestsFragment {
    public final ArrayList<ToolbarAction> k1 = new ArrayList<>();
    public final HashMap<Integer, View> actionViews = new HashMap<>();
    public boolean N0;
    /** The screen's presenter, stored by B1 once the views are bound. */
    public Object h1;
    /** The screen's root view while it is shown (tasks are posted to it). */
    public View j1;

    public abstract ToolbarAction A1();

    public abstract void B1(View view, Bundle savedInstanceState);

    public abstract int y1();

    public abstract String z1();

    public abstract void x1();

    /** The screen stopped. */
    public void Y0() {
        N0 = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        Y0();
    }

    public Context t0() {
        return getContext();
    }

    public FragmentActivity r0() {
        return getActivity();
    }

    public Resources w0() {
        return getResources();
    }

    public String u1(int stringRes) {
        return getString(stringRes);
    }

    /** The toolbar view of the action with this title, or null. */
    public View C1(int titleRes) {
        return actionViews.get(titleRes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        k1.clear();
        actionViews.clear();
        ToolbarAction close = A1();
        if (close != null) {
            toolbar.addView(actionView(context, close));
        }
        TextView title = new TextView(context);
        title.setText(z1());
        toolbar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        x1();
        for (ToolbarAction action : k1) {
            toolbar.addView(actionView(context, action));
        }
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = inflater.inflate(y1(), root, false);
        root.addView(content);
        if (content instanceof android.widget.RelativeLayout) {
            rootLayout = (android.widget.RelativeLayout) content;
        }
        j1 = root;
        B1(root, savedInstanceState);
        return root;
    }

    private View actionView(Context context, ToolbarAction action) {
        View view;
        if (action.type == ToolbarActionType.ICON) {
            ImageButton button = new ImageButton(context);
            button.setImageResource(action.drawableRes);
            button.setContentDescription(context.getString(action.titleRes));
            view = button;
        } else {
            TextView button = new TextView(context);
            button.setText(action.titleRes);
            button.setBackgroundResource(action.drawableRes);
            view = button;
        }
        if (action.onClick instanceof View.OnClickListener) {
            view.setOnClickListener((View.OnClickListener) action.onClick);
        } else if (action.onClick instanceof Runnable) {
            view.setOnClickListener(v -> ((Runnable) action.onClick).run());
        }
        actionViews.put(action.titleRes, view);
        return view;
    }
}
