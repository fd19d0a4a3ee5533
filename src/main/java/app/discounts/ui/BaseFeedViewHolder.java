package app.discounts.ui;

import android.view.View;

import app.views.FeedViewHolderBase;

import com.google.gson.JsonObject;

/**
 * Feed holders that fill themselves from one JSON item; the JSON may be null.
 */
public abstract class BaseFeedViewHolder extends FeedViewHolderBase {
    public abstract void bind(JsonObject json);

    public BaseFeedViewHolder(View view) {
        super(view);
    }
}
