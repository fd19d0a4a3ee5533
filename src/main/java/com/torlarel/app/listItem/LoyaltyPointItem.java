/*
 * Shows one loyalty point activity as three text fields: amount, date and address. onFinishInflate
 * finds the text views. setUpView copies the activity's strings into them, or shows a toast and
 * leaves them untouched when the activity is null.
 */
package com.torlarel.app.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlarel.app.R;
import com.torlarel.app.model.LoyaltyActivity;

public class LoyaltyPointItem extends RelativeLayout{
    public TextView amountText;
    public TextView dateText;
    public TextView addressText;

    public LoyaltyPointItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        amountText = (TextView) findViewById(R.id.loyalty_point_amount_text);
        dateText = (TextView) findViewById(R.id.loyalty_point_date_text);
        addressText = (TextView) findViewById(R.id.loyalty_point_address_text);
    }

    public void setUpView(LoyaltyActivity loyaltyActivity) {
        if(loyaltyActivity == null) {
            Toast.makeText(getContext(), "Loyalty Point data not valid, try again later",Toast.LENGTH_SHORT).show();
        }else {
            // The values go to setText as given, so a null getter result shows that field as
            // empty.
            amountText.setText(loyaltyActivity.getAmount());
            dateText.setText(loyaltyActivity.getDate());
            addressText.setText(loyaltyActivity.getAddress());
        }
    }


}
