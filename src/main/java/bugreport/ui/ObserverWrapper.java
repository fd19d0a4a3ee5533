package bugreport.ui;

import app.functions.NullaryFunction;

import com.instabug.bug.R;

/** Lazy initializer of a consent row's required-marker image: finds it in the holder's item view. */
public final class ObserverWrapper implements NullaryFunction {
    public final ConsentViewHolder holder;

    public ObserverWrapper(ConsentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return holder.view.findViewById(R.id.ibg_consent_required_image);
    }
}
