package bugreport.ui;

import app.functions.NullaryFunction;

import com.instabug.bug.R;

/** Lazy initializer of a consent row's clickable container: finds it in the holder's item view. */
public final class DiscountsFragment implements NullaryFunction {
    public final ConsentViewHolder holder;

    public DiscountsFragment(ConsentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return holder.view.findViewById(R.id.ibg_consent_clickable_container);
    }
}
