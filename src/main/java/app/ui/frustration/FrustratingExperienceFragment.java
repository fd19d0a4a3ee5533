/*
 * Bug-report screen variant that reuses BugReportFragment and changes only its strings, its
 * presenter (from SdkHelpers.createConsentHandler) and the visibility of the secondary view.
 */
package app.ui.frustration;

import kotlin.jvm.internal.Intrinsics;

import app.util.SdkHelpers;

import bugreport.ui.BugReportFragment;
import bugreport.ui.BugReportPresenter;

import android.os.Bundle;
import android.view.View;

import com.instabug.bug.R;

public final class FrustratingExperienceFragment extends BugReportFragment {
    @Override
    public final void initViews(View view, Bundle bundle) {
        // Base setup runs first; secondaryView is then set to GONE, which hides it and frees its
        // layout space.
        super.initViews(view, bundle);
        secondaryView.setVisibility(View.GONE);
    }

    @Override
    public final BugReportPresenter createPresenter() {
        return SdkHelpers.createConsentHandler(this);
    }

    @Override
    public final int getCloseContentDescription() {
        return R.string.ibg_core_ic_close_frustrating_experience_content_description;
    }

    @Override
    public final int getSendContentDescription() {
        return R.string.ibg_frustrating_experience_send_content_description;
    }

    @Override
    public final String getHeader() {
        String header = getLocalizedString(R.string.frustrating_experience_header);
        // Throws if getLocalizedString returns null, so callers never get a null header; getHint
        // checks its string the same way.
        Intrinsics.checkNotNullExpressionValue(header, "getLocalizedString(R.str…rating_experience_header)");
        return header;
    }

    @Override
    public final String getHint() {
        String hint = getLocalizedString(R.string.IBGFrustratingExperienceHint);
        Intrinsics.checkNotNullExpressionValue(hint, "getLocalizedString(R.str…rustratingExperienceHint)");
        return hint;
    }
}
