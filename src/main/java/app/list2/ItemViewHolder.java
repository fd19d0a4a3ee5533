/*
 * Holds a list row: the row view goes to the base class, and the title, value, date and icon
 * fields stay null until a caller assigns them.
 */
package app.list2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemViewHolder extends ViewHolder {
    public TextView titleView, valueView, dateView;
    public ImageView iconView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
