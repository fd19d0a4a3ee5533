/*
 * Compact discount card. bind puts the banner in with Picasso, sets the headline, description and
 * statistics tags, and sets up the Add checkbox from the item's settings. updateInteractiveState
 * writes the added flag back into the item and restyles the checkbox to match, so the model and
 * the checkbox stay in step.
 */
package com.torlarel.app.listItem;

import app.core.AppRoutes;

import listeners.SubmitClickListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlarel.app.R;
import com.torlarel.app.customView.TagsView;
import com.torlarel.app.fragment.SwitchClickListener;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.squareup.picasso.Picasso;

import app.discounts.listener.FeedActionListener;

public class DiscountCompactItem extends FrameLayout {
    public static final int   DEFAULT_POSITION = 0;
    public              CheckBox addCheckBox;
    public              LinearLayout actionsLayout;
    public ImageView  bannerImage;
    public TextView   headlineText;
    public TextView   descriptionText;
    public TagsView   tagsView;

    public DiscountCompactItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bind(DiscountsFeedResponse.FeedItem item, FeedActionListener itemListener, boolean actionsVisibility){
        // A click anywhere on the card goes to itemListener along with this feed item.
        this.setOnClickListener(new SwitchClickListener(itemListener, 19, item));
        if(item.discountData.getBannerURL()!=null&&!item.discountData.getBannerURL().isEmpty())
            Picasso.get().load(item.discountData.getBannerURL()).into(bannerImage);
        else {
            // Cancelling stops an earlier, still-pending load for this ImageView from filling it
            // after the banner is cleared; resource 0 leaves it empty.
            Picasso.get().cancelRequest(bannerImage);
            bannerImage.setImageResource(0);
        }

        descriptionText.setText(item.discountData.getDescription());
        headlineText.setText(item.discountData.getHeadline());

        addCheckBox   .setVisibility(actionsVisibility ? View.VISIBLE : View.GONE);
        // A disabled item is drawn at half opacity, made unclickable and has its checkbox
        // disabled, but it stays visible.
        setAlpha(item.discountData.settings.interactive_disabled ? 0.5f : 1.0f);
        updateInteractiveState(item, item.discountData.settings.interactive_set);
        // The actions layout is hidden on every bind, whatever actionsVisibility says; that flag
        // only controls the checkbox.
        actionsLayout.setVisibility(View.GONE);
        setClickable(!item.discountData.settings.interactive_disabled);
        addCheckBox.setEnabled(!item.discountData.settings.interactive_disabled);
        addCheckBox.setOnClickListener(new SubmitClickListener(this, this, item, itemListener, 3));
        // Zeroes endTime on the item's own statistics object before the tags render it, so the
        // change stays in the item.
        if(item.discountData.getStatisticsData()!=null)
            item.discountData.getStatisticsData().endTime = 0L;
        tagsView.bindStatistics(item.discountData.getStatisticsData());
    }

    public final void updateInteractiveState(DiscountsFeedResponse.FeedItem item, boolean set){
        item.discountData.settings.interactive_set = set;
        // Index 1 of getCompoundDrawables is the top drawable; the checkbox layout must set one,
        // or this line throws NullPointerException.
        Drawable addicon = addCheckBox.getCompoundDrawables()[1];
        // SRC_IN recolors the whole icon: the primary color when added, the drawable_stroke color
        // otherwise.
        addicon.setColorFilter(set ? Color.parseColor(AppRoutes.primaryColor) : getResources().getColor(R.color.drawable_stroke), PorterDuff.Mode.SRC_IN);
        addCheckBox.setText(set ? "Added" : "Add");
        addCheckBox.setTextColor(set ? Color.parseColor(AppRoutes.primaryColor) : getResources().getColor(R.color.drawable_stroke));
        addCheckBox.setChecked(set);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.bannerImage = findViewById(R.id.bannerImage);
        this.descriptionText = findViewById(R.id.descriptionText);
        this.headlineText = findViewById(R.id.headlineText);
        this.actionsLayout = findViewById(R.id.actionsLayout);
        this.addCheckBox = findViewById(R.id.addCheckBox);
        this.tagsView = findViewById(R.id.tagView);
    }
}
