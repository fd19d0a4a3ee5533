/*
 * Handles taps inside a special-content tile. Kind 0, set on the main image, hands the whole
 * special content to the holder's navigation handler; any other kind, set on the footer icon,
 * hands over only the footer. When the holder has no handler, the tap is ignored.
 */
package app.discounts.ui;

import android.view.View;

import com.torlarel.app.activity.NavigationActionHandler;
import com.torlarel.app.model.SpecialContentData;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialContentClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * The holder whose navigation handler is read at click time.
     */
    public final SpecialContentViewHolder fragment;
    public final SpecialContentData data;

    public SpecialContentClickListener(SpecialContentViewHolder specialContentViewHolder, SpecialContentData specialContentData, int i) {
        this.kind = i;
        this.fragment = specialContentViewHolder;
        this.data = specialContentData;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SpecialContentViewHolder specialContentViewHolder = this.fragment;
        SpecialContentData specialContentData = this.data;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(specialContentViewHolder, "this$0");
                NavigationActionHandler navigationActionHandler2 = specialContentViewHolder.listener;
                if (navigationActionHandler2 != null) {
                    navigationActionHandler2.handleSpecialContent(specialContentData);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(specialContentViewHolder, "this$0");
                NavigationActionHandler navigationActionHandler3 = specialContentViewHolder.listener;
                if (navigationActionHandler3 != null) {
                    // getFooter is called at click time; the holder attaches this kind only when
                    // the footer was non-null during bind.
                    navigationActionHandler3.handleFooter(specialContentData.getFooter());
                    return;
                }
                return;
        }
    }
}
