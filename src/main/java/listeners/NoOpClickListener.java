package listeners;

import android.view.View;

/**
 * Click listener that takes the click and does nothing: set on the parts of a row that must stay
 * inert (a blocked offer's action card). The kind only tells the callers apart.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public final int kind;

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
