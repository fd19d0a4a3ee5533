package com.torlarel.app.fragment;

import android.os.Bundle;
import android.view.View;

import bundles.BundleHelper;
import kotlin.jvm.internal.Intrinsics;
import tuples.Pair2;
import app.login2.BaseScreen;
import util.FragmentResultHelper;

/**
 * Ends the age gate with CANCEL (type 0), SUCCESS (1) or FAILURE (any other), hiding the loading
 * state before the result is sent back.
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
        BaseScreen baseScreen = this.fragment;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(baseScreen, "this$0");
                baseScreen.setLoadingState(false, false);
                // The result goes out as a bundle under the key AGE_GATE_STATUS.
                Bundle bundle = BundleHelper.toBundle(new Pair2("AGE_GATE_STATUS", "CANCEL"));
                FragmentResultHelper.setResult(baseScreen, bundle);
                return;
            case 1:
                baseScreen.setLoadingState(false, false);
                Bundle bundle2 = BundleHelper.toBundle(new Pair2("AGE_GATE_STATUS", "SUCCESS"));
                FragmentResultHelper.setResult(baseScreen, bundle2);
                return;
            default:
                baseScreen.setLoadingState(false, false);
                Bundle bundle3 = BundleHelper.toBundle(new Pair2("AGE_GATE_STATUS", "FAILURE"));
                FragmentResultHelper.setResult(baseScreen, bundle3);
                return;
        }
    }
}
