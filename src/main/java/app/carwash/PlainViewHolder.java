/*
 * Feed row holder that adds no views or state to its base.
 */
package app.carwash;

import android.view.View;

import recycler.FeedViewHolderBase;

public final class PlainViewHolder extends FeedViewHolderBase {

	public PlainViewHolder(View view) {
		super(view);
	}

}
