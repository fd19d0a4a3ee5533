/*
 * Card view for one points-based item. onFinishInflate looks up its child views, and setupView
 * fills them from a CardData, loading the image with Glide and tinting the check icon with the
 * app's primary color.
 */
package com.torlarel.app.listItem;

import app.core.AppRoutes;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.torlarel.app.R;
import com.torlarel.app.model.CardData;

import androidx.cardview.widget.CardView;

public class CardItem extends CardView {
    public ImageView image;
    public TextView  subjectText;
    public TextView  finePrintText;
    public TextView  pointsText;
    public TextView  thresholdText;
    public ImageView checkIcon;
    public ConstraintLayout counterLayout;

    public CardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Runs once the layout's children exist; setupView relies on these lookups having already
        // happened.
        this.image          = findViewById(R.id.cardImage);
        this.pointsText     = findViewById (R.id.pointsTxt);
        this.thresholdText  = findViewById (R.id.thresholdTxt);
        this.subjectText    = findViewById (R.id.subjectTxt);
        this.finePrintText  = findViewById (R.id.finePrintTxt);
        this.checkIcon      = findViewById(R.id.checkImage);
        this.counterLayout  = findViewById(R.id.counterLayout);
    }

    public void setupView(final CardData data) {
        setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(data.getImageURL())
                .into(this.image);

        checkIcon.setColorFilter(Color.parseColor(AppRoutes.primaryColor));
        // Points and threshold sit in two separate views, so 3 received of 10 shows "3/" then
        // "10", which reads as 3/10.
        this.pointsText.setText(String.format("%d/", data.getPointsReceived()));
        this.thresholdText.setText(String.valueOf(data.getPointsThreshold()));
        this.subjectText.setText(data.getSubject());
        this.finePrintText.setText(data.getFinePrint());
        // When the data says not to show the counter, it is removed from the layout (GONE) rather
        // than just hidden.
        this.counterLayout.setVisibility(data.getShowCounter()?View.VISIBLE:View.GONE);
        // Fine print is hidden when it is null or empty, so no blank line is left in the card.
        this.finePrintText.setVisibility((data.getFinePrint()==null||data.getFinePrint().isEmpty())?View.GONE:View.VISIBLE);
    }
}
