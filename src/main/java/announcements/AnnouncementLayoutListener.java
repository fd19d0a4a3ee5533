/*
 * On a layout pass, once the fragment's root, header, footer and content views all exist,
 * repositions them when the root layout's flag a is set. The footer is pinned to the parent
 * bottom, the header to the top, and the content is placed above the submit button.
 */
package announcements;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.instabug.survey.R;
import com.instabug.survey.announcements.ui.custom.DynamicRelativeLayout;

public final class AnnouncementLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AnnouncementFragment fragment;

    public AnnouncementLayoutListener(AnnouncementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        if (
                fragment.rootLayout != null &&
                        fragment.footerView != null &&
                        fragment.headerView != null &&
                        fragment.contentView != null
        ) {

            boolean isKeyboardOpened = ((DynamicRelativeLayout) fragment.rootLayout).a;
            if (isKeyboardOpened) {
                RelativeLayout.LayoutParams footerParams = (RelativeLayout.LayoutParams) fragment.footerView.getLayoutParams();
                footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                footerParams.removeRule(RelativeLayout.BELOW);
                // Changing the params object alone does not relayout the view; setLayoutParams
                // applies the new rules.
                fragment.footerView.setLayoutParams(footerParams);
                RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) fragment.headerView.getLayoutParams();
                headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                fragment.headerView.setLayoutParams(headerParams);

                RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) fragment.contentView.getLayoutParams();
                contentParams.addRule(RelativeLayout.ABOVE, R.id.instabug_btn_submit);
                fragment.contentView.setLayoutParams(contentParams);
            }
            // Unregisters only after all four views exist, so while any is null the listener stays
            // attached and retries on the next layout pass; once it has run it does not fire
            // again.
            fragment.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
