/*
 * Click listener for an element's tappable rows: it passes the tappable to the element holder's
 * FeedActionListener through onRouteClick. The type passed in selects a switch branch, but the two
 * branches are the same, so button rows (type 0) and link rows (type 1) act alike.
 */
package app.discounts.feed;

import android.view.View;

import app.discounts.listener.FeedActionListener;
import com.torlarel.app.model.Tappable;

import kotlin.jvm.internal.Intrinsics;

public final class TappableClickListener implements View.OnClickListener {
    public final Tappable tappable;
    public final ElementViewHolder2 holder;
    public final int type;

    public TappableClickListener(ElementViewHolder2 elementViewHolder2, Tappable tappable,
                                 int searchType) {
        // Any int is accepted; values other than 0 fall to the default branch.
        this.type = searchType;
        this.holder = elementViewHolder2;
        this.tappable = tappable;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0:
                // Throws a NullPointerException naming the value if the holder or tappable is
                // null; a null listener makes the click do nothing.
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                Intrinsics.checkNotNullParameter(this.tappable, "$tappable");
                FeedActionListener feedActionListener = this.holder.listener;
                if (feedActionListener != null) {
                    feedActionListener.onRouteClick(this.tappable);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                Intrinsics.checkNotNullParameter(this.tappable, "$tappable");
                FeedActionListener feedActionListener2 = this.holder.listener;
                if (feedActionListener2 != null) {
                    feedActionListener2.onRouteClick(this.tappable);
                }
                break;
        }
    }
}
