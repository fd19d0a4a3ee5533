/*
 * Handles the response to a redeem request. On success it replaces the progress dialog with an
 * animated confirmation dialog filled from the response's Confirmation. On failure or an
 * unsuccessful status it only cancels the progress dialog. The continue button gets a
 * ClickHandler2 holding the dialog and a RedeemConfirmCallback for the response's Redeem; that
 * callback's confirm calls the activity's redeemDiscount. The dismiss button gets a
 * DismissDialogListener.
 */
package com.torlarel.app.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.DetailBinding2;
import app.clicks.ClickHandler2;
import com.bumptech.glide.Glide;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.Confirmation;
import com.torlarel.app.model.DiscountModule;
import com.torlarel.app.model.Redeem;
import app.core.AppRoutes;
import app.core.DismissDialogListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RedeemDialogCallback implements Callback {
    public final NavigationBaseActivity activity;
    public final Dialog dialog;

    public RedeemDialogCallback(NavigationBaseActivity navigationBaseActivity, Dialog dialog, String str) {
        this.activity = navigationBaseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        this.dialog.cancel();
    }

    @Override
    public final void onResponse(Call call, Response networkResponse) {
        // Only successful statuses show the confirmation; otherwise the progress dialog is cancelled.
        if (networkResponse.isSuccessful()) {
            this.dialog.cancel();
            // The body must be a BaseResponse2 whose data is a DiscountModule, because both redeem
            // and confirmation are read from it through casts.
            BaseResponse2 baseResponse = (BaseResponse2) networkResponse.body();
            Redeem redeem = ((DiscountModule) baseResponse.getData()).getRedeem();
            Confirmation confirmation = ((DiscountModule) baseResponse.getData()).getConfirmation();
            NavigationBaseActivity context = this.activity;
            Dialog dialogMsgDialog = new Dialog(context, 2132083028);
            DetailBinding2 detailBindingInflateDetail = DetailBinding2.inflateDetail(LayoutInflater.from(context));
            dialogMsgDialog.setContentView((ConstraintLayout) detailBindingInflateDetail.rootView);
            // The dialog is shown first; its animations start, and its text and icon are filled
            // in, while it is already on screen.
            dialogMsgDialog.show();
            RelativeLayout relativeLayout = (RelativeLayout) detailBindingInflateDetail.bodyView;
            // Worked values: the body moves from 100 px below to -50, back to 25 and settles at 0
            // over 800 ms with deceleration.
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(relativeLayout, "translationY", 100.0f, -50.0f, 25.0f, 0.0f);
            objectAnimatorOfFloat.setDuration(800L);
            objectAnimatorOfFloat.setInterpolator(new DecelerateInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(relativeLayout, "alpha", 0.0f, 1.0f);
            objectAnimatorOfFloat2.setDuration(300L);
            // with() runs the fade from 0 to 1 alpha over 300 ms at the same time as the 800 ms
            // slide.
            animatorSet.play(objectAnimatorOfFloat).with(objectAnimatorOfFloat2);
            animatorSet.start();
            Animation animationLoadAnimation = AnimationUtils.loadAnimation(context, com.torlarel.app.R.anim.slide_up_out);
            // The header's slide_up_out animation is cut to 300 ms so that it matches the fade.
            animationLoadAnimation.setDuration(300L);
            ((LinearLayout) detailBindingInflateDetail.headerView).startAnimation(animationLoadAnimation);
            // The icon loads asynchronously and may appear after the dialog is already visible.
            Glide.with(context).load(confirmation.getIcon()).into((ImageView) detailBindingInflateDetail.iconView);
            RedeemConfirmCallback redeemConfirmCallback = new RedeemConfirmCallback(this, redeem);
            // The button's background must be a GradientDrawable for the cast below to work.
            // AppRoutes.primaryColor must be a colour string that Color.parseColor accepts, or the
            // call throws IllegalArgumentException.
            Button button = (Button) detailBindingInflateDetail.firstView;
            ((GradientDrawable) button.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
            ((TextView) detailBindingInflateDetail.footerText).setText(confirmation.getSubject());
            // The subject is written to the footer text view and the body to the title view, as
            // wired here.
            detailBindingInflateDetail.titleView.setText(confirmation.getBody());
            Button button2 = (Button) detailBindingInflateDetail.secondView;
            button2.setVisibility(View.VISIBLE);
            button2.setText(confirmation.getDismissButton());
            button.setText(confirmation.getContinueButton());
            button.setOnClickListener(new ClickHandler2(dialogMsgDialog, 2, redeemConfirmCallback));
            button2.setOnClickListener(new DismissDialogListener(dialogMsgDialog, 0));
        } else {
            // No error message is shown for a refused request here, unlike
            // DiscountFragmentCallback.
            this.dialog.cancel();
        }
    }
}
