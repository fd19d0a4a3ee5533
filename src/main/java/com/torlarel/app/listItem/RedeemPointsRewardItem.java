/*
 * Shows one points reward with an image, a subject, fine print and a redeem button. setUpView
 * fills the views found in onFinishInflate. Unlike RedeemCoinsGameItem, it never changes the fine
 * print's visibility. It tints the button from backgroundColor, or from the secondary color when
 * backgroundColor is -1.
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

public class RedeemPointsRewardItem extends RelativeLayout{
    public ImageView rewardImage;
    public TextView subjectText;
    public TextView finePrintText;
    public TextView redeemButton;

    /**
     * A value of -1 means no override color. The constructor sets -1 and the field is final, so
     * the button takes AppRoutes.secondaryColor.
     */
    public final int backgroundColor;

    public TextView getRedeemButton() {
        return redeemButton;
    }

    public RedeemPointsRewardItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        backgroundColor = -1;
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
            // An empty or null URL skips the load, leaving the earlier image.
            if(data.getImageUrl() != null && !data.getImageUrl().isEmpty()) {
                Picasso.get()
                        .load(data.getImageUrl())
                        .into(rewardImage);
            }



            subjectText.setText(data.getSubject());
            finePrintText.setText(data.getFinePrint());

            // The cast needs a GradientDrawable background, such as a shape drawable, or it
            // throws.
            GradientDrawable drawable = (GradientDrawable) redeemButton.getBackground();
            redeemButton.setText(data.getButton());
            drawable.setColor( backgroundColor == -1 ? Color.parseColor(AppRoutes.secondaryColor) : backgroundColor);

            if(data.getRedeemPrompt() != null && !data.getRedeemPrompt().isEmpty()) {
                redeemButton.setAlpha(1);
            }else {
                // Without a redeem prompt the button is drawn at 25% opacity, but it stays
                // clickable.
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
