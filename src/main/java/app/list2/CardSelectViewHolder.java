/*
 * Looks up the number text and the radio button of one card row once, when the row is created. It
 * attaches a ClickHandler built with this holder to the radio, and the holder exposes its adapter
 * through the adapter field.
 */
package app.list2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.clicks.ClickHandler;

import recycler.FeedViewHolderBase;

public final class CardSelectViewHolder extends FeedViewHolderBase {

    public final CardSelectAdapter adapter;

    public final TextView numberView;

    public final RadioButton selectRadio;

    public CardSelectViewHolder(CardSelectAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ImageView imageView = (ImageView) view.findViewById(2131362523);
        this.numberView = (TextView) view.findViewById(2131363441);
        this.selectRadio = (RadioButton) view.findViewById(2131363045);
        this.selectRadio.setOnClickListener(new ClickHandler(5, this));
    }
}
