/*
 * A list footer holding a progress bar, which onFinishInflate finds and showProgress makes
 * visible.
 */
package com.torlarel.app.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torlarel.app.R;

public class LoadingItem extends LinearLayout {
    public ProgressBar progressBar;

    public LoadingItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Only shows the bar, and nothing in this class hides it again.
     */
    public final void showProgress() {
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        progressBar = (ProgressBar) findViewById(R.id.loading_progress_bar);
    }
}
