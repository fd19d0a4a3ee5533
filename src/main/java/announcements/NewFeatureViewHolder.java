/*
 * Holds the views of one new-feature row and a reference back to the adapter, whose announcement
 * decides during binding whether the image is shown.
 */
package announcements;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.survey.R;

import recycler.FeedViewHolderBase;

/**
 * ViewHolder to handle new feature view recycler adapter
 */
public final class NewFeatureViewHolder extends FeedViewHolderBase {

    public final LinearLayout contentContainer;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView imageView;

    public final NewFeaturesAdapter adapter;

    public NewFeatureViewHolder(NewFeaturesAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // findViewById returns null for ids missing from the layout, which is why binding checks
        // each of these fields before use.
        this.contentContainer = itemView.findViewById(R.id.feature_content_container);
        this.titleView = itemView.findViewById(R.id.new_feature_title);
        this.descriptionView = itemView.findViewById(R.id.new_feature_description);
        this.imageView = itemView.findViewById(R.id.new_feature_img);
    }
}
