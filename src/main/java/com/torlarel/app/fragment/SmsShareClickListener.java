/*
 * Handles clicks on SMS sharing in two variants chosen by kind. Each variant passes a block tagged
 * sms to RunBlockingHelper.launch in the fragment's lifecycle scope, then calls shareBySms with
 * the title and text joined by one space. Kind 0 runs rtServiceRequest in that block; any other
 * kind runs locationRequest.
 */
package com.torlarel.app.fragment;

import androidx.lifecycle.LifecycleOwnerKt;
import app.async.RunBlockingHelper;
import kotlin.coroutines.Continuation;
import android.view.View;

public final class SmsShareClickListener  implements View.OnClickListener {
    /**
     * 0 selects the rtServiceRequest branch; every other value takes the default branch.
     */
    public final int kind;
    public final ShareFragment fragment;
    public final String title;
    public final String text;

    public SmsShareClickListener(final ShareFragment fragment, final String title, final String text, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.title = title;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ShareFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                RunBlockingHelper.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, (scope, continuation) -> RtServiceRequestCoroutineKt.rtServiceRequest(fragment, "sms", (Continuation) continuation), 3);
                // The message is the title, one space, then the text: "Save" and "20% off" give
                // "Save 20% off". A null on either side appears as the word null.
                fragment.shareBySms(this.title + " " + text);
                return;
            }
            default: {
                ShareFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                String title = this.title;
                // In this branch a null title throws from checkNotNullParameter, labelled
                // $content, before any block is launched or anything is shared.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$content");
                RunBlockingHelper.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, (scope, continuation) -> LocationRequestCoroutineKt.locationRequest(fragment, "sms", (Continuation) continuation), 3);
                fragment.shareBySms(title + " " + text);
                return;
            }
        }
    }
}
