/*
 * Base for feed row holders that refill their views from a JSON object each time bind is called.
 */
package app.discounts.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

public abstract class BaseFeedViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(JsonObject json);

    public BaseFeedViewHolder(View view) {
        super(view);
    }
}
