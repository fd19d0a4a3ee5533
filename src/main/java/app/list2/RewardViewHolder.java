/*
 * Base holder for RewardsAdapter rows; subclasses fill their views in bind, which the adapter
 * calls with the row position.
 */
package app.list2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class RewardViewHolder extends ViewHolder {
    public abstract void bind(int i);

    public RewardViewHolder(View view) {
        super(view);
    }
}
