/*
 * Shows one redeemable reward with an image, a subject, fine print and a redeem button. setUpView
 * fills the views found in onFinishInflate and tints the button background with the primary color.
 * It dims the button when there is no redeem prompt and hides it when it has no label.
 * getRedeemButton exposes the button so a caller can attach click handling.
 */
package com.torlarel.app.listItem;

import app.core.AppRoutes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlarel.app.R;
import com.torlarel.app.model.RedeemPointsRewardData;
import com.squareup.picasso.Picasso;

public class RedeemCoinsGameItem extends RelativeLayout{
    public ImageView rewardImage;
    public TextView subjectText;
    public TextView finePrintText;
    public TextView redeemButton;

    public TextView getRedeemButton() {
        return redeemButton;
    }

    public RedeemCoinsGameItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        rewardImage = (ImageView) findViewById(R.id.redeem_reward_image);
        subjectText = (TextView) findViewById(R.id.subject);
        finePrintText = (TextView) findViewById(R.id.finePrint_text);
        redeemButton = (TextView) findViewById(R.id.redeem_reward_button);
    }

    public void setUpView(RedeemPointsRewardData data) {
        if(data == null) {
            Toast.makeText(getContext(), "Loyalty Point data not valid, try again later",Toast.LENGTH_SHORT).show();
        }else {
            // With no URL, nothing is loaded and rewardImage keeps its earlier image.
            if(data.getImageUrl() != null && !data.getImageUrl().isEmpty()) {
                Picasso.get()
                        .load(data.getImageUrl())
                        .into(rewardImage);
            }

            subjectText.setText(data.getSubject());

            if(data.getFinePrint() != null && !data.getFinePrint().isEmpty()) {
                finePrintText.setVisibility(View.VISIBLE);
            }else {
                finePrintText.setVisibility(View.GONE);
            }
            // The text is set even when the view is hidden, so an empty fine print leaves no stale
            // text behind.
            finePrintText.setText(data.getFinePrint());

            // The button's background must be a GradientDrawable, or this cast throws
            // ClassCastException.
            GradientDrawable drawable = (GradientDrawable) redeemButton.getBackground();
            redeemButton.setText(data.getButton());
            drawable.setColor(Color.parseColor(AppRoutes.primaryColor));

            if(data.getRedeemPrompt() != null && !data.getRedeemPrompt().isEmpty()) {
                redeemButton.setAlpha(1);
            }else {
                // Without a redeem prompt the button stays visible but is drawn at a quarter
                // opacity.
                redeemButton.setAlpha(0.25f);
            }

            if(data.getButton() != null && !data.getButton().isEmpty()) {
                redeemButton.setVisibility(View.VISIBLE);
            }else {
                redeemButton.setVisibility(View.GONE);
            }
        }

    }

}
