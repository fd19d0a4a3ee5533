package app.wrapper;

import com.instabug.featuresrequest.ui.custom.n_2;

/** Holds the feature-request screen's notice manager (shows queued notices one at a time). */
public final class CustomViewHolder {
    public final n_2 customView;

    public CustomViewHolder(n_2 customView) {
        this.customView = customView;
    }
}
