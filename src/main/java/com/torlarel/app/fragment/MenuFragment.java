/*
 * Builds the side menu: a list of features on the primary colour, headed by a fixed settings entry
 * and followed by secondary features read as JSON from shared preferences, plus an optional
 * powered-by image. While building the list, it copies the titles of certain secondary features
 * into static AppRoutes fields for use elsewhere. It also picks a user display string according to
 * the login version and passes it to the adapter. onResume asks the toolbar updater, if one is
 * set, to show the default state titled Menu.
 */
package com.torlarel.app.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppRoutes;
import app.core.RouteType;
import app.core.Screen;
import app.core.ScreenState;
import app.core.SessionStore;
import app.list2.FeatureAdapter;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.gson.reflect.TypeToken;
import com.torlarel.app.activity.NavigationCallbacks2;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.CheckAuthenticationData;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MenuFragment extends androidx.fragment.app.Fragment {
    /**
     * Rebuilt on every onCreateView and cleared first, so creating the view again does not
     * duplicate entries.
     */
    public final ArrayList features = new ArrayList();
    public NavigationCallbacks2 navigator;
    public ToolbarUpdater navigationListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558517, container, false);
        view.setBackgroundColor(Color.parseColor(AppRoutes.primaryColor));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131363101);
        ImageView imageView = (ImageView) view.findViewById(2131362525);
        AppVersion.AppConfig appConfig = SessionStore.getAppConfig();
        imageView.setVisibility(appConfig.getShowPoweredBy() ? View.VISIBLE : View.GONE);
        imageView.setOnClickListener(new app.clicks.ClickHandler2(this, 21, appConfig));
        recyclerView.setHasFixedSize(true);
        String str = null;
        User user = SessionStore.getUser();
        // The display string depends on the login version. Version 2 uses the user's email unless
        // the user is new. Version 3 uses the auth data's display name when it is non-empty. Any
        // other version uses the stored user_display preference, but only when the logged flag is
        // set. In every other case the string stays null.
        if (SessionStore.getAppConfig().appLoginType.getVersion() == 2) {
            if (!SessionStore.isNewUser()) {
                // For a returning version 2 user, this assumes the stored user and its user data
                // are non-null.
                str = user.getUserData().getEmail();
            }
        } else if (SessionStore.getAppConfig().appLoginType.getVersion() == 3) {
            CheckAuthenticationData authData = SessionStore.getAuthData();
            if (!(authData.getUserDisplay() == null || authData.getUserDisplay().isEmpty())) {
                str = authData.getUserDisplay();
            }
        } else if (SessionStore.prefs.getBoolean("logged", false)) {
            str = SessionStore.prefs.getString("user_display", "");
        }
        Context contextG1 = requireContext();
        recyclerView.addItemDecoration(new app.core.DividerDecoration(contextG1));
        ArrayList arrayList = this.features;
        arrayList.clear();
        // An empty preference string is passed straight to the JSON parser, so the result may be
        // null, in which case an empty list is used instead.
        List list = (List) new com.google.gson.Gson().fromJson(requireActivity().getSharedPreferences("TORLAREL_PREF", Context.MODE_PRIVATE).getString("SECONDARY_FEATURES", ""), new TypeToken<List<Feature>>() {
        }.getType());
        if (list == null) {
            list = new ArrayList();
        }
        // Settings is inserted before the parsed features, so it always leads the list.
        arrayList.add(new Feature("", "settings", RouteType.VIEW.getRouteType(), Screen.SETTING.getId(), AppRoutes.errorMessage));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Feature feature = (Feature) it.next();
            // Only the first matching rule applies to each feature. store_nav is compared on the
            // route directly and case-insensitively, while the other keys go through N2_2.J. A
            // later feature that matches the same key overwrites the title stored by an earlier
            // one.
            if (feature.getRoute().equalsIgnoreCase("store_nav")) {
                AppRoutes.headerTitle = feature.getTitle();
            } else if (N2_2.J(feature, "support")) {
                AppRoutes.welcomeMessage = feature.getTitle();
            } else if (N2_2.J(feature, "reward")) {
                AppRoutes.footerText = feature.getTitle();
            } else if (N2_2.J(feature, "carwash")) {
                AppRoutes.successMessage = feature.getTitle();
            } else if (N2_2.J(feature, "game")) {
                AppRoutes.buttonLabel = feature.getTitle();
            } else if (N2_2.J(feature, "share")) {
                AppRoutes.headerSubtitle = feature.getTitle();
            }
        }
        // Features whose titles were copied into AppRoutes are still added, so they also appear in
        // the list.
        arrayList.addAll(list);
        FeatureAdapter featureAdapter = new FeatureAdapter(str, arrayList);
        featureAdapter.bugListener = new com.instabug.bug.h_2(10, this);
        recyclerView.setAdapter(featureAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(contextG1));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ToolbarUpdater toolbarUpdater = this.navigationListener;
        if (toolbarUpdater != null) {
            toolbarUpdater.updateToolbar(ScreenState.Default, "Menu");
        }
    }
}
