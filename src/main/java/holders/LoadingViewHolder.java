package holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import recycler.FeedViewHolderBase;

/**
 * The loading row of a list: loadingText is the row's text (the first TextView in it, or null).
 */
public final class LoadingViewHolder extends FeedViewHolderBase {
    public final TextView loadingText;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        this.loadingText = findText(itemView);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
