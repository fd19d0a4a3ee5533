/*
 * Binds a list of Card objects into rows that show the card number and a radio button, and keeps a
 * single selected position in the adapter. On each bind, the radio is checked only in the row
 * whose position equals selectedPosition.
 */
package app.list2;

import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.N2_2;
import com.torlarel.app.model.Card;

import recycler.FeedAdapterBase;
import recycler.FeedViewHolderBase;

import java.util.ArrayList;

public final class CardSelectAdapter extends FeedAdapterBase {
    public final ArrayList cards;
    /**
     * -1 matches no adapter position, so no row is checked until a real position is stored here.
     */
    public int selectedPosition = -1;

    public CardSelectAdapter(ArrayList arrayList) {
        this.cards = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.cards.size();
    }

    @Override
    public final void onBindViewHolder(FeedViewHolderBase feedViewHolderBase, int position) {
        CardSelectViewHolder cardSelectViewHolder = (CardSelectViewHolder) feedViewHolderBase;
        Card card = (Card) this.cards.get(position);
        cardSelectViewHolder.numberView.setText(card.getNumber());
        cardSelectViewHolder.selectRadio.setChecked(this.selectedPosition == position);
    }

    @Override
    public final FeedViewHolderBase onCreateViewHolder(ViewGroup parent, int i) {
        // Each row is inflated from a fixed layout resource through N2_2.u and wrapped in a
        // CardSelectViewHolder that holds a reference back to this adapter.
        return new CardSelectViewHolder(this, N2_2.u(parent, 2131558713, parent, false));
    }
}
