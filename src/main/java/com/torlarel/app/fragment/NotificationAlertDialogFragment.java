/*
 * Bottom-sheet prompt asking the user to allow notifications. The title, copy and confirm label
 * come from the session's app config. Both buttons get a PermissionClickListener bound to this
 * fragment, and the confirm button is filled with AppRoutes.primaryColor.
 */
package com.torlarel.app.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.core.AppRoutes;
import app.core.SessionStore;
import com.torlarel.app.R;
import com.torlarel.app.model.AppVersion;

public class NotificationAlertDialogFragment extends BottomSheetDialogFragment
{
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setStyle(DialogFragment.STYLE_NORMAL, 2132082699);
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    final View view = layoutInflater.inflate(R.layout.notification_alert_dialog_fragment,
            viewGroup, false);
    // Texts come straight from the config. The no button keeps whatever label the layout gives it.
    final AppVersion.AppConfig appConfig = SessionStore.getAppConfig();
    final Button btnNo = view.findViewById(R.id.btn_no);
    final Button btnYes = view.findViewById(R.id.btn_yes);
    final TextView tvTitle = view.findViewById(R.id.tv_title);
    final TextView tvCopy = view.findViewById(R.id.tv_copy);
    tvTitle.setText(appConfig.getNotificationAlertTitle());
    tvCopy.setText(appConfig.getNotificationAlertCopy());
    btnYes.setText(appConfig.getNotificationAlertConfirm());
    // Kind 0 only dismisses; kind 1 also requests notification permission or opens the app
    // settings.
    final View.OnClickListener permissionClickListener = new PermissionClickListener(this, 0);
    btnNo.setOnClickListener(permissionClickListener);
    final View.OnClickListener clickListener = new PermissionClickListener(this, 1);
    btnYes.setOnClickListener(clickListener);
    ((GradientDrawable) btnYes.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
    return view;
  }
}
