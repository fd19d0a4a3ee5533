/*
 * Forwards a stored PostModalResponse to the modal fragment's listener through onPostSelected when
 * a view is clicked. Both switch branches make the same call, so mode does not change the result.
 * When getListener returns null, the click does nothing.
 */
package com.torlarel.app.fragment;

import android.view.View;

import com.torlarel.app.feed.model.PostModalResponse;

public final class PostModalClickListener implements View.OnClickListener {
    public final int mode;
    public final PostModalResponse response;
    public final ModalFragment fragment;

    public PostModalClickListener(ModalFragment fragment, PostModalResponse response, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void onClick(View view) {
        FeedActionCallbacks parent;
        switch (mode) {
            case 0: {
                parent = this.fragment.getListener();
                if (parent != null) {
                    parent.onPostSelected(this.response);
                }
                break;
            }
            default: {
                parent = this.fragment.getListener();
                if (parent != null) {
                    parent.onPostSelected(this.response);
                }
                break;
            }
        }
    }
}
