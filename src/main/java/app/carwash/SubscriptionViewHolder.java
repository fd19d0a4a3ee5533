package app.carwash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import recycler.FeedViewHolderBase;

/**
 * View holder for subscription rows; both views start as null and must be assigned after
 * construction.
 */
public final class SubscriptionViewHolder extends FeedViewHolderBase {

	public ImageView iconView;
	public Button actionButton;

	public SubscriptionViewHolder(View view) {
		super(view);
	}
}
