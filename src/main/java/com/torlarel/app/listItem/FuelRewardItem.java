/*
 * Shows a fuel reward summary in up to three sections: the current discount, recent activity, and
 * a market basket progress ring. onFinishInflate finds the views and records the layout gravities
 * of three of them. setUpView fills the sections from a FuelRewardsData and hides the optional
 * sections when their data is null. When the basket is missing it centers content, and on a later
 * bind with a basket the recorded gravities undo that centering. Colors come from the shared
 * AppRoutes strings: secondary for the discount and label texts, primary for the ring and its
 * label.
 */
package com.torlarel.app.listItem;

import app.core.AppRoutes;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.torlarel.app.R;
import com.torlarel.app.model.FuelRewardsData;

public class FuelRewardItem extends RelativeLayout {
    public TextView discountText, labelText, finePrintText;
    public TextView recentDiscountText, recentLabelText, recentFinePrintText;
    public TextView basketCurrentText, basketMaxText, basketFinePrintText;
    public DonutProgress basketProgress;
    public CardView recentCard, basketCard;
    public LinearLayout recentCardLayout, basketLayout;
    public TextView basketHintText;
    public TextView progressLabelText;
    /**
     * These hold the gravities as declared in the layout, kept so setUpView can restore them after
     * it centers content.
     */
    private int finePrintGravity, basketLayoutGravity, basketHintGravity;

    /**
     * Returns the inner layout of the recent section, not the recentCard view.
     */
    public LinearLayout getRecentCard() {
        return recentCardLayout;
    }

    public FuelRewardItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        discountText = (TextView) findViewById(R.id.basket_discount_text);
        labelText = (TextView) findViewById(R.id.fuel_reward_label_text);
        finePrintText = (TextView) findViewById(R.id.finePrint_text);

        recentDiscountText = (TextView) findViewById(R.id.recent_discount_text);
        recentLabelText = (TextView) findViewById(R.id.recent_label_text);
        recentFinePrintText = (TextView) findViewById(R.id.recent_finePrint_text);

        basketCurrentText = (TextView) findViewById(R.id.basket_current_text);
        basketMaxText = (TextView) findViewById(R.id.basket_max_text);
        basketFinePrintText = (TextView) findViewById(R.id.basket_finePrint_text);

        basketProgress = (DonutProgress) findViewById(R.id.basket_progress);

        recentCardLayout = (LinearLayout) findViewById(R.id.recent_card_layout);
        basketCard = (CardView) findViewById(R.id.basket_card);
        recentCard = (CardView) findViewById(R.id.recent_card);
        basketLayout = (LinearLayout) findViewById(R.id.basket_layout);
        basketHintText = (TextView) findViewById(R.id.basket_hint_text);
        progressLabelText = (TextView) findViewById(R.id.progress_label_text);

        // Read here, before setUpView can overwrite any of them with CENTER, so the stored values
        // are the layout's own.
        finePrintGravity = finePrintText.getGravity();
        basketLayoutGravity = basketLayout.getGravity();
        basketHintGravity = basketHintText.getGravity();
    }

    public void setUpView(FuelRewardsData fuelReward) {
        // With null data only a toast is shown, and every view keeps what it showed before.
        if (fuelReward == null) {
            Toast.makeText(getContext(), "Loyalty Point data not valid, try again later", Toast.LENGTH_SHORT).show();
        } else {
            discountText.setTextColor(Color.parseColor(AppRoutes.secondaryColor));
            recentDiscountText.setTextColor(Color.parseColor(AppRoutes.secondaryColor));
            basketCurrentText.setTextColor(Color.parseColor(AppRoutes.secondaryColor));
            labelText.setTextColor(Color.parseColor(AppRoutes.secondaryColor));

            // getCurrentDiscount is read without a null check, so the current discount section
            // must always be present in the data.
            discountText.setText(fuelReward.getCurrentDiscount().getDiscount());
            labelText.setText(fuelReward.getCurrentDiscount().getLabel());
            finePrintText.setText(fuelReward.getCurrentDiscount().getFinePrint());

            basketProgress.setFinishedStrokeColor(Color.parseColor(AppRoutes.primaryColor));

            progressLabelText.setTextColor(Color.parseColor(AppRoutes.primaryColor));

            if (fuelReward.getRecentActivity() != null) {
                recentDiscountText.setText(fuelReward.getRecentActivity().getDiscount());
                recentLabelText.setText(fuelReward.getRecentActivity().getLabel());
                recentFinePrintText.setText(fuelReward.getRecentActivity().getFinePrint());
                recentCard.setVisibility(View.VISIBLE);
            } else {
                // Each section is shown again when its data is present, so a recycled row
                // reflects the current data.
                recentCard.setVisibility(View.GONE);
            }

            if (fuelReward.getMarketBasket() != null) {
                basketCurrentText.setText(fuelReward.getMarketBasket().getCurrentAmount());
                basketMaxText.setText(fuelReward.getMarketBasket().getMaxAmount());

                basketFinePrintText.setText(fuelReward.getMarketBasket().getFinePrint());
                // percentFull is a fraction string scaled to a percentage, so "0.42" becomes 42. A
                // null or non-numeric value makes Float.parseFloat throw.
                basketProgress.setProgress(Float.parseFloat(fuelReward.getMarketBasket().getPercentFull()) * 100);
                basketCard.setVisibility(View.VISIBLE);
                // Puts back the recorded gravities, undoing the centering a basket-less bind
                // applied.
                finePrintText.setGravity(finePrintGravity);
                basketLayout.setGravity(basketLayoutGravity);
                basketHintText.setGravity(basketHintGravity);
            } else {
                basketCard.setVisibility(View.GONE);
                // Without the basket card, the remaining fine print, basket layout and hint are
                // centered.
                finePrintText.setGravity(Gravity.CENTER);
                basketLayout.setGravity(Gravity.CENTER);
                basketHintText.setGravity(Gravity.CENTER);
            }
        }
    }
}
