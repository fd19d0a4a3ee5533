/*
 * Settings screen that builds one tappable row per setting category from the session's feature
 * data, with header and copy text taken from the app config. Rows are added to the settingsView
 * container in list order with thin separators, and each click goes to ClickHandler2 with its
 * category. onResume sets the toolbar mode by tab type. Two methods start account-recovery
 * requests on the remote service while a progress dialog is shown.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bridge.BaseInjectFragment;
import app.clicks.ClickHandler2;
import app.core.AppRoutes;
import app.core.DialogHelper;
import app.core.Priority;
import app.core.ReportType;
import app.core.ScreenState;
import app.core.SessionStore;
import app.core2.TypedDelegate;
import app.remote.NotificationRegistrar;
import com.torlarel.app.R;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.FeaturesData;

import java.util.List;

public class SettingsFragment extends BaseInjectFragment {
    public Priority tabType;
    public ToolbarUpdater listener;
    public TypedDelegate typedDelegate;
    /**
     * Must be set before either recovery method runs; both dereference it without a null check.
     */
    public NotificationRegistrar rtServiceHolder;
    
    public SettingsFragment() {
        super(10);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131558490, container, false);

        final LinearLayout parent = root.findViewById(R.id.settingsView);
        final TextView header = root.findViewById(R.id.settingsHeader);
        final TextView copy = root.findViewById(R.id.settingsCopy);
        FeaturesData featuresData = SessionStore.getAppVersion().getFeaturesData();
        AppVersion.AppConfig appConfig = SessionStore.getAppConfig();
        header.setText(appConfig.getSettingHeader());
        copy.setText(appConfig.getSettingCopy());
        final List<FeaturesData.Attributes.SettingCategory> settingCategories = featuresData.getAttributes().getSettingCategory();
        for (int i = 0; i < settingCategories.size(); i++) {
            final FeaturesData.Attributes.SettingCategory category = settingCategories.get(i);
            // The type comparison ignores case, so "logout" or "LOGOUT" rows are also skipped for
            // new users.
            if (category.getType().equalsIgnoreCase("Logout") && SessionStore.isNewUser()) {
                continue;//should not add Logout button for new user
            }

            // Inflated against container only for its layout params (attachToRoot false), then
            // added to the settings list by hand.
            final TextView settingsItem = (TextView) inflater.inflate(R.layout.setting_item, container, false);
            parent.addView(settingsItem);

            // Separator after every item but the last
            if (settingCategories.size() > 1 && i != settingCategories.size() - 1) {
                View separator = new View(getContext());
                separator.setBackgroundColor(getResources().getColor(R.color.white_trans));
                // The separator is full width and 1 dp tall, converted to pixels for the current
                // screen density.
                separator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, HorizontalSliderItem.dpToPx(getContext(), 1)));
                parent.addView(separator);
            }

            // URL and logout items do not display arrows
            boolean isCopyText = category.getType().equalsIgnoreCase(ReportType.URL.toString());
            boolean isLogout = category.getType().equalsIgnoreCase("Logout");
            if (isCopyText || isLogout){
                // Passing four nulls clears any compound drawable the item layout may set, so
                // these rows show no icon at all.
                settingsItem.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                settingsItem.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp), null);
            }
            settingsItem.setText(category.getTitle());
            // Color.parseColor throws IllegalArgumentException if AppRoutes.primaryColor is not a
            // valid color string such as "#RRGGBB".
            settingsItem.setTextColor(Color.parseColor(AppRoutes.primaryColor));

            settingsItem.setOnClickListener(new ClickHandler2(this, 26, category));
        }

        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (listener != null) {
            // Only the PRIMARY tab gets the Default toolbar; every other tab type, including a
            // null tabType, gets the Pushed style.
            if (tabType == Priority.PRIMARY) {
                listener.updateToolbar(ScreenState.Default, AppRoutes.errorMessage);
            } else {
                listener.updateToolbar(ScreenState.Pushed, AppRoutes.errorMessage);
            }
        }
    }
    
    public final void requestRecoveryEmailByText() {

        final AppVersion.AppConfig appConfig = SessionStore.getAppConfig();

        final AppVersion.AppConfig.AppLoginData appLoginData = appConfig.appLoginData;

        // The progress dialog and login data go to ResetRecoveryCallback along with this fragment,
        // so the reply is handled there, not in this method.
        final Dialog dialog = DialogHelper.createProgressDialog(requireActivity());
        rtServiceHolder.getRtService().sendRecoveryEmailResetMessage(SessionStore.getAuthData().getRecoveryEmailAddress()).enqueue(new ResetRecoveryCallback(this, dialog, appLoginData));
    }

    public final void requestRecoveryEmail() {

        final AppVersion.AppConfig appConfig = SessionStore.getAppConfig();
        final AppVersion.AppConfig.AppLoginData appLoginData = appConfig.appLoginData;

        final Dialog dialog = DialogHelper.createProgressDialog(requireActivity());
        // Same flow as requestRecoveryEmailByText, but it calls the account-recovery endpoint and
        // replies go to RecoverAccountCallback.
        rtServiceHolder.getRtService().sendAccountRecoveryMessage(SessionStore.getAuthData().getRecoveryEmailAddress()).enqueue(new RecoverAccountCallback(this, dialog, appLoginData));
    }
}
