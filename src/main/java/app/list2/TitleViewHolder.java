/*
 * Shows the loyalty config title in a RewardsAdapter header row and ignores the position.
 * titleView is set by the adapter after construction, and a null or empty title leaves the
 * layout's text unchanged.
 */
package app.list2;

import app.core.SessionStore;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends RewardViewHolder {
    public TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(int position) {
        String title = SessionStore.getLoyaltyConfig().getTitle();
        if (title == null || title.isEmpty()) {
            return;
        }
        this.titleView.setText(title);
    }
}
