package app.list2;

import android.view.View;

import e4.o0_2;

/**
 * Base for reward rows, letting the adapter bind any row by position alone.
 */
public abstract class RewardViewHolder extends o0_2 {
    public abstract void bind(int i);

    public RewardViewHolder(View view) {
        super(view);
    }
}
