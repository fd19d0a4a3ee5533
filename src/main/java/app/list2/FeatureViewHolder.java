/*
 * Holds the title, subtitle and icon views of one feature row, found once by id when the row is
 * created, so FeatureAdapter can bind them without searching again.
 */
package app.list2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class FeatureViewHolder extends ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;

    public FeatureViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(2131363155);
        this.subtitleView = (TextView) view.findViewById(2131363156);
        this.iconView = (ImageView) view.findViewById(2131363154);
    }
}
