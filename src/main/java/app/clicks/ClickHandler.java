/*
 * Routes many screens' clicks through one listener. The constructor stores a kind number and a
 * target object, and onClick switches on the kind, casts the target to the type that branch
 * expects and runs one action on it. The actions fall into a few groups: toggling the screen
 * recording microphone, launching permission requests, moving between reward tabs, changing player
 * speed, audio and text track settings, handling the car wash subscription button, going back or
 * dismissing dialogs, and opening a map prompt for a store. No state is kept beyond the two final
 * fields, so repeated clicks on one instance repeat the same action.
 */
package app.clicks;

import android.view.View;
import app.core.SessionStore;
import app.core.AppRoutes;
import app.core.DialogHelper;
import app.core.DismissDialogListener;

import app.camera3.PlayerHandle;

import app.player.MediaPlayer2;

import app.media.PlayerBase;

import app.list2.CardSelectViewHolder;
import app.list2.CardSelectAdapter;
import app.list2.RewardsAdapter;
import app.list2.RewardItemViewHolder;
import app.list2.RewardsAdapter2;
import app.carwash.SubscriptionFragment2;
import app.carwash.SubscriptionSelectListener;
import app.carwash.ColorDialogFragment;
import app.contacts.ContactPickerFragment;
import app.ui.binding.ListBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import player.PlayerControlPanel;
import app.playerui.TrackSelectionAdapter;
import app.playerui.SettingViewHolder;
import app.playerui.DirectionAnimator;

import app.tracks.TrackParameters;
import app.tracks.TrackParametersBuilder;

import app.dialogs.DialogResultCallback;

import androidx.activity.result.ActivityResultLauncher;

import com.torlarel.app.R;
import com.torlarel.app.fragment.NearbyStoreDialogFragment;
import com.torlarel.app.fragment.ConfirmDialogFragment;
import com.torlarel.app.fragment.WebViewFragment;
import com.torlarel.app.fragment.StoreDetailFragment;
import com.torlarel.app.fragment.TabPagerAdapter;
import com.torlarel.app.fragment.RewardsTabsFragment;
import com.torlarel.app.fragment.CouponRedeemFragment;
import com.torlarel.app.fragment.RedeemFragment;
import com.torlarel.app.fragment.MessageDialogFragment;
import com.torlarel.app.model.StoreData;
import com.torlarel.app.model.SubscriptionData;

import com.google.android.material.textfield.TextInputLayout;
import com.instabug.bug.view.InstabugThanksActivity;
import com.torlarel.app.customView.PinEntryEditText;

import androidx.lifecycle.LifecycleOwnerKt;

/** A single {@link android.view.View.OnClickListener} that carries out the click action
 *  selected by its {@code kind}, acting on {@code target}. */
public final class ClickHandler implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick; cases run from 0 to 28, and any other value, negative or
     * larger, falls into the default store map branch.
     */
    public final int kind;
    /**
     * Cast in onClick to the type the chosen branch needs, so a mismatch surfaces as a
     * ClassCastException at click time, not when the listener is built.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                // Without an app context nothing is toggled and only the null check on the
                // controller below runs.
                android.content.Context context = app.wrapper.AppContextProvider.getContext();
                ScreenRecordingController controller = (ScreenRecordingController) this.target;
                if (context != null) {
                    com.instabug.bug.view.floatingactionbutton.MuteFloatingActionButton muteFloatingActionButton = controller.muteFab;
                    if (muteFloatingActionButton != null) {
                        // Calls m() or n() according to F0, then F0 is read again after that call
                        // to choose the microphone state.
                        if (muteFloatingActionButton.F0) {
                            muteFloatingActionButton.m();
                        } else {
                            muteFloatingActionButton.n();
                        }
                        // When F0 is set after the call, the mic is unmuted and the method returns
                        // early; otherwise, or when muteFab is null, control falls through to the
                        // muting path below.
                        if (muteFloatingActionButton.F0) {
                            ((android.media.AudioManager) context.getSystemService("audio")).setMicrophoneMute(false);
                            controller.unmuted = true;
                            return;
                        }
                    }
                    android.media.AudioManager audioManager = (android.media.AudioManager) context.getSystemService("audio");
                    // Mode 0 is AudioManager.MODE_NORMAL.
                    audioManager.setMode(0);
                    // The mute call is skipped when the mic is already muted, but unmuted is
                    // cleared either way.
                    if (!audioManager.isMicrophoneMute()) {
                        audioManager.setMicrophoneMute(true);
                    }
                    controller.unmuted = false;
                    return;
                }
                // Throws NullPointerException when the target is null; otherwise it has no effect.
                controller.getClass();
                return;
            case 1:
                ((ActivityResultLauncher) this.target).launch("android.permission.ACCESS_FINE_LOCATION");
                return;
            case 2:
                ((TextInputLayout) ((ListBinding) this.target).contentView).setError(null);
                return;
            case 3:
                com.instabug.survey.ui.SurveyActivity surveyActivity = (com.instabug.survey.ui.SurveyActivity) ((survey.thanks.BaseThanksFragment) this.target).getActivity();
                // SurveyActivity is looked up from the fragment and is null when the fragment is
                // detached, in which case the click does nothing.
                if (surveyActivity != null) {
                    surveyActivity.P(false);
                    return;
                }
                return;
            case 4:
                media.player.VideoPlayerFragment videoPlayerFragment = (media.player.VideoPlayerFragment) this.target;
                // Throws when the target is null, before the activity lookup.
                Intrinsics.checkNotNullParameter(videoPlayerFragment, "this$0");
                android.app.Activity hostActivity = videoPlayerFragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                    return;
                }
                return;
            case 5:
                CardSelectViewHolder cardSelectViewHolder = (CardSelectViewHolder) this.target;
                CardSelectAdapter cardSelectAdapter = cardSelectViewHolder.adapter;
                // Stores the tapped row's position as the selection and redraws every row, so the
                // previously selected row loses its highlight; getAdapterPosition returns -1
                // (RecyclerView.NO_POSITION) while the holder has no bound position.
                cardSelectAdapter.selectedPosition = cardSelectViewHolder.getAdapterPosition();
                cardSelectAdapter.notifyDataSetChanged();
                return;
            case 6:
                RewardsTabsFragment rewardsTabsFragment = (RewardsTabsFragment) ((RewardsAdapter) ((RewardItemViewHolder) this.target).owner).host.getParentFragment();
                // Index 4 is the fifth page of the parent fragment's pager.
                rewardsTabsFragment.viewPager.setCurrentItem(4);
                return;
            case 7:
                ((RewardsTabsFragment) ((RewardsAdapter) ((RewardItemViewHolder) this.target).owner).host.getParentFragment()).host.clearSelection();
                return;
            case 8:
                ((RewardsTabsFragment) ((TabPagerAdapter) ((RewardsAdapter2) this.target).clickHandler.host).host).host.clearSelection();
                return;
            case 9:
                PlayerControlPanel.onButtonClick((PlayerControlPanel) this.target);
                return;
            case 10:
                final PlayerControlPanel panel = ((TrackSelectionAdapter) this.target).controls;
                PlayerHandle player = panel.player;
                // Runs only when a player is attached and it reports command 29 as available;
                // otherwise the click is ignored and the settings window stays open.
                if (player != null && ((PlayerBase) player).isCommandAvailable(29)) {
                    TrackParameters parameters = ((MediaPlayer2) panel.player).getTrackParameters();
                    PlayerHandle player2 = panel.player;
                    // Fails with NullPointerException if the player returns no parameters.
                    parameters.getClass();
                    // The builder starts from the current parameters, so settings other than those
                    // changed here are passed back to the player.
                    TrackParametersBuilder builder = new TrackParametersBuilder(parameters);
                    builder.clearOverridesOfType(1);
                    builder.applyTrackType(1);
                    TrackParameters updated = new TrackParameters(builder);
                    final MediaPlayer2 mediaPlayer2 = (MediaPlayer2) player2;
                    mediaPlayer2.setTrackParameters(updated);
                    String string = panel.settingsButton.getResources().getString(2132017342);
                    // Row 1 of the settings list is the one that case 11 opens as the audio track
                    // list, so its subtext is updated to match the new choice.
                    panel.settingsAdapter.subtexts[1] = string;
                    panel.settingsWindow.dismiss();
                }
                return;
            case 11:
                SettingViewHolder holder = (SettingViewHolder) this.target;
                int position = holder.getAdapterPosition();
                PlayerControlPanel panel2 = holder.controls;
                android.view.View anchor = panel2.settingsButton;
                // Row 0 opens the speed list and row 1 the audio track list, both anchored to the
                // settings button; any other position, including -1, closes the window.
                if (position == 0) {
                    anchor.getClass();
                    panel2.showSettingsWindow(panel2.speedAdapter, anchor);
                    return;
                } else if (position == 1) {
                    anchor.getClass();
                    panel2.showSettingsWindow(panel2.audioTrackAdapter, anchor);
                    return;
                } else {
                    panel2.settingsWindow.dismiss();
                    return;
                }
            case 12:
                PlayerControlPanel panel3 = ((TrackSelectionAdapter) this.target).controls;
                PlayerHandle player3 = panel3.player;
                // Same guard as case 10, but this branch changes the text track settings and
                // leaves the settings row subtexts untouched.
                if (player3 != null && ((PlayerBase) player3).isCommandAvailable(29)) {
                    TrackParameters parameters2 = ((MediaPlayer2) panel3.player).getTrackParameters();
                    PlayerHandle player4 = panel3.player;
                    parameters2.getClass();
                    TrackParametersBuilder builder2 = new TrackParametersBuilder(parameters2);
                    builder2.clearOverridesOfType(3);
                    builder2.textSelectionFlags = -3;
                    TrackParameters updated2 = new TrackParameters(builder2);
                    final MediaPlayer2 mediaPlayer22 = (MediaPlayer2) player4;
                    mediaPlayer22.setTrackParameters(updated2);
                    panel3.settingsWindow.dismiss();
                }
                return;
            case 13:
                DirectionAnimator animator = (DirectionAnimator) this.target;
                // Running animations are cancelled first so the two directions never play at once;
                // a view with neither id only gets the cancel.
                animator.cancelAnimations();
                if (view.getId() == R.id.instabug_pbi_start_to_end) {
                    animator.startToEndAnimator.start();
                    return;
                } else if (view.getId() == R.id.instabug_pbi_end_to_start) {
                    animator.endToStartAnimator.start();
                    return;
                } else {
                    return;
                }
            case 14:
                int ignored = InstabugThanksActivity.F0;
                android.app.Activity activity = (InstabugThanksActivity) this.target;
                activity.setResult(android.app.Activity.RESULT_OK);
                activity.finish();
                // Called after finish, so the fade pair applies to this activity's exit.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 15:
                SubscriptionFragment2 subscriptionFragment2 = (SubscriptionFragment2) this.target;
                // The action is chosen from the button label, lowercased: "Change Package" matches
                // "change" and opens a confirm dialog, a label with "cancel" opens the custom
                // cancel dialog, and one with "purchase" submits. Checks run in that order, so a
                // label holding both "change" and "cancel" takes the first branch, and a label
                // matching none does nothing.
                if (((android.widget.Button) subscriptionFragment2.bindings.labelView).getText().toString().toLowerCase().contains("change")) {
                    ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment(SessionStore.getAppConfig().carWash.getChangePackageSubject(), SessionStore.getAppConfig().carWash.getChangePackageCopy(), SessionStore.getAppConfig().carWash.getChangePackageConfirmButton(), SessionStore.getAppConfig().carWash.getChangePackageCancelButton(), new DialogResultCallback(7, subscriptionFragment2));
                    confirmDialog.show(subscriptionFragment2.getParentFragmentManager(), "ConfirmDialogFragment");
                } else if (((android.widget.Button) subscriptionFragment2.bindings.labelView).getText().toString().toLowerCase().contains("cancel")) {
                    // The views are filled after show(), from the content layout set just before;
                    // findViewById returns null for ids that layout lacks.
                    android.app.Dialog dialog = new android.app.Dialog(subscriptionFragment2.requireContext(), 2132083028);
                    dialog.setContentView(2131558465);
                    dialog.getWindow().setWindowAnimations(2132082988);
                    dialog.show();
                    ((android.widget.TextView) dialog.findViewById(R.id.dialog_title)).setText(SessionStore.getAppConfig().carWash.getCancelPackageSubject());
                    ((android.widget.TextView) dialog.findViewById(R.id.dialog_description)).setText(SessionStore.getAppConfig().carWash.getCancelPackageCopy());
                    android.widget.Button button = (android.widget.Button) dialog.findViewById(R.id.btn_dialog_confirm);
                    button.setText(SessionStore.getAppConfig().carWash.getCancelPackageConfirmButton());
                    // Color.parseColor throws IllegalArgumentException if the configured primary
                    // colour string cannot be parsed.
                    button.setBackgroundTintList(android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor(AppRoutes.primaryColor)));
                    android.widget.Button button2 = (android.widget.Button) dialog.findViewById(R.id.btn_dialog_cancel);
                    button2.setText(SessionStore.getAppConfig().carWash.getCancelPackageCancelButton());
                    dialog.findViewById(R.id.dialog_icon_bg).setVisibility(View.INVISIBLE);
                    android.widget.ImageView imageView2 = (android.widget.ImageView) dialog.findViewById(R.id.dialog_icon_bg_full);
                    imageView2.setImageResource(2131231175);
                    imageView2.setColorFilter(android.graphics.Color.parseColor(AppRoutes.primaryColor));
                    // The confirm button gets a ClickHandler2 holding the fragment and the dialog;
                    // the cancel button gets a DismissDialogListener holding the dialog.
                    button.setOnClickListener(new ClickHandler2(subscriptionFragment2, 11, dialog));
                    button2.setOnClickListener(new DismissDialogListener(dialog, 4));
                    // The layout's other cancel button serves the store redeem dialog.
                    dialog.findViewById(R.id.dont_redeem_btn).setVisibility(View.GONE);
                } else if (((android.widget.Button) subscriptionFragment2.bindings.labelView).getText().toString().toLowerCase().contains("purchase")) {
                    subscriptionFragment2.submitSubscription();
                }
                return;
            case 16:
                app.carwash.SubscriptionArgs rowHolder = (app.carwash.SubscriptionArgs) this.target;
                SubscriptionSelectListener subscriptionSelectListener = rowHolder.fragment.listener;
                // No listener means no action; with a listener but no navigation data, null is
                // passed as the URL.
                if (subscriptionSelectListener != null) {
                    SubscriptionData subscriptionData = rowHolder.navigation;
                    subscriptionSelectListener.onWebsiteSelected(subscriptionData != null ? subscriptionData.paymentConfigurationUrl : null);
                    return;
                }
                return;
            case 17:
                ((ColorDialogFragment) this.target).dismissDialog();
                return;
            case 18:
                android.widget.CheckBox checkBox = (android.widget.CheckBox) ((bugreport.ui.ConsentViewHolder) this.target).checkBox.getValue();
                // Flips the box on each click, so tapping the row acts like tapping the checkbox.
                checkBox.setChecked(!checkBox.isChecked());
                return;
            case 19:
                ContactPickerFragment contactPickerFragment = (ContactPickerFragment) this.target;
                Intrinsics.checkNotNullParameter(contactPickerFragment, "this$0");
                ActivityResultLauncher permissionLauncher = contactPickerFragment.permissionLauncher;
                // Fails with UninitializedPropertyAccessException when the fragment's launcher has
                // not been set yet.
                if (permissionLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                    throw null;
                }
                permissionLauncher.launch("android.permission.READ_CONTACTS");
                return;
            case 20:
                PinEntryEditText pinEntryEditText = (PinEntryEditText) this.target;
                // The cursor is put at the end of the entered text before the click is forwarded
                // to the field's own listener, if one is set.
                pinEntryEditText.setSelection(pinEntryEditText.getText().length());
                android.view.View.OnClickListener onClickListener = pinEntryEditText.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 21:
                com.google.android.material.datepicker.k_2 materialDialog = (com.google.android.material.datepicker.k_2) this.target;
                materialDialog.y1();
                throw null;
            case 22:
                RewardsTabsFragment rewardsTabsFragment2 = (RewardsTabsFragment) this.target;
                // requireActivity throws IllegalStateException when the fragment is detached,
                // unlike case 4, which checks for a null activity.
                rewardsTabsFragment2.requireActivity().onBackPressed();
                return;
            case 23:
                ((android.app.AlertDialog) this.target).dismiss();
                return;
            case 24:
                ((NearbyStoreDialogFragment) this.target).dismiss();
                return;
            case 25:
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                Intrinsics.checkNotNullParameter(webViewFragment, "this$0");
                webViewFragment.requireActivity().onBackPressed();
                return;
            case 26:
                CouponRedeemFragment couponRedeemFragment = (CouponRedeemFragment) this.target;
                Intrinsics.checkNotNullParameter(couponRedeemFragment, "this$0");
                // The coroutine runs in the fragment's lifecycle scope, so leaving the fragment
                // cancels it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(couponRedeemFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> com.torlarel.app.fragment.OpenFeedItemCoroutineKt.OpenFeedItemCoroutine(couponRedeemFragment, cont));
                return;
            case 27:
                RedeemFragment redeemFragment = (RedeemFragment) this.target;
                Intrinsics.checkNotNullParameter(redeemFragment, "this$0");
                // Starts at once with no extra context elements, in the same lifecycle scope as
                // case 26.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(redeemFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> com.torlarel.app.fragment.ActivityNavigationContinuationKt.ActivityNavigationContinuation(redeemFragment, cont));
                return;
            case 28:
                ((MessageDialogFragment) this.target).dismiss();
                return;
            default:
                StoreDetailFragment storeDetailFragment = (StoreDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(storeDetailFragment, "this$0");
                // The coordinates arrive as strings: "51.5" parses to 51.5, while a null value
                // fails the checks below and a non-numeric one throws NumberFormatException before
                // the prompt opens.
                StoreData storeData = storeDetailFragment.getStoreData();
                String latitude = storeData.getLatitude();
                Intrinsics.checkNotNullExpressionValue(latitude, "getLatitude(...)");
                double parseDouble = Double.parseDouble(latitude);
                String longitude = storeData.getLongitude();
                Intrinsics.checkNotNullExpressionValue(longitude, "getLongitude(...)");
                DialogHelper.showMapPrompt(parseDouble, Double.parseDouble(longitude), storeDetailFragment.requireActivity());
                return;
        }
    }
}
