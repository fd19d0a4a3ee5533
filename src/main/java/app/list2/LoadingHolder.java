/*
 * Holds a loading row; StoreAdapter assigns its progress bar after construction.
 */
package app.list2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LoadingHolder extends ViewHolder {
    public ProgressBar progressBar;

    public LoadingHolder(View itemView) {
        super(itemView);
    }
}
