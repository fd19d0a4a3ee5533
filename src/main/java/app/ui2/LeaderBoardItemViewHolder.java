/*
 * Caches a leaderboard row's position, title and points views together with its own copy of the
 * background drawable, so the adapter can restyle the border per row. rank is the user's position
 * as given at creation.
 */
package app.ui2;

import app.core.AppRoutes;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import recycler.FeedViewHolderBase;

public final class LeaderBoardItemViewHolder extends FeedViewHolderBase {
    public final GradientDrawable cardBackground;
    public final TextView pointsText;
    public final TextView positionText;
    public final int rank;
    public final TextView titleText;

    public LeaderBoardItemViewHolder(View view, int i) {
        super(view);
        this.rank = i;
        View findViewById = view.findViewById(2131362707);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.positionText = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131362092);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131363016);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.pointsText = (TextView) findViewById3;
        // mutate gives this row its own drawable state, so its stroke changes leave other rows
        // that share the background resource untouched. The background must be a GradientDrawable,
        // or the cast fails.
        this.cardBackground = (GradientDrawable) view.getBackground().mutate();
        GradientDrawable gradientDrawable = this.cardBackground;
        if (gradientDrawable != null) {
            gradientDrawable.setStroke(2, Color.parseColor(AppRoutes.primaryColor));
        }
    }
}
