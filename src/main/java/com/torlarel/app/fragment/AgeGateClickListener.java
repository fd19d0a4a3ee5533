/*
 * Dismisses the age gate fragment on click and reports the outcome through the parent fragment
 * manager. Each branch posts a one-entry bundle under the request key AGE_GATE_DATA, with an
 * AGE_GATE_STATUS value of CANCEL, SUCCESS or FAILURE. A listener registered on that manager for
 * that key therefore gets one status per click.
 */
package com.torlarel.app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import screens.BaseFragment;

/**
 * Ends the age gate with CANCEL (type 0), SUCCESS (1) or FAILURE (any other), closing the gate's
 * dialog before the result is sent back.
 */
public final class AgeGateClickListener implements View.OnClickListener {
    public final int type;
    public final AgeGateFragment fragment;

    public AgeGateClickListener(AgeGateFragment ageGateFragment, int i) {
        this.type = i;
        this.fragment = ageGateFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment baseScreen = this.fragment;
        switch (this.type) {
            case 0:
                // Only the cancel branch runs this null check, which throws naming this$0; the
                // other two branches go straight to dismiss.
                Intrinsics.checkNotNullParameter(baseScreen, "this$0");
                baseScreen.dismiss();
                Bundle bundle = BundleKt.bundleOf(new Pair("AGE_GATE_STATUS", "CANCEL"));
                baseScreen.getParentFragmentManager().setFragmentResult("AGE_GATE_DATA", bundle);
                return;
            case 1:
                baseScreen.dismiss();
                Bundle bundle2 = BundleKt.bundleOf(new Pair("AGE_GATE_STATUS", "SUCCESS"));
                baseScreen.getParentFragmentManager().setFragmentResult("AGE_GATE_DATA", bundle2);
                return;
            default:
                baseScreen.dismiss();
                Bundle bundle3 = BundleKt.bundleOf(new Pair("AGE_GATE_STATUS", "FAILURE"));
                baseScreen.getParentFragmentManager().setFragmentResult("AGE_GATE_DATA", bundle3);
                return;
        }
    }
}
