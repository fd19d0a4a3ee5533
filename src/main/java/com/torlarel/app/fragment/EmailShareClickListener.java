/*
 * Handles clicks on email sharing in two variants chosen by kind. Both variants pass a block to
 * RunBlockingHelper.launch in the fragment's lifecycle scope, tagged with the channel email, and
 * then call shareByEmail with the title and with the text and suffix joined by one space. Kind 0
 * runs rtServiceRequest in that block; any other kind runs locationRequest.
 */
package com.torlarel.app.fragment;

import androidx.lifecycle.LifecycleOwnerKt;
import app.async.RunBlockingHelper;
import kotlin.coroutines.Continuation;
import android.view.View;

public final class EmailShareClickListener  implements View.OnClickListener {
    /**
     * 0 selects the rtServiceRequest branch; every other value takes the default branch.
     */
    public final int kind;
    public final ShareFragment fragment;
    public final String title;
    public final String text;
    public final String suffix;

    public EmailShareClickListener(final ShareFragment fragment, final String title, final String text, final String suffix, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.title = title;
        this.text = text;
        this.suffix = suffix;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ShareFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                String title = this.title;
                RunBlockingHelper.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, (scope, continuation) -> RtServiceRequestCoroutineKt.rtServiceRequest(fragment, "email", (Continuation) continuation), 3);
                // Plain concatenation: text "Deal" and suffix "ABC" give "Deal ABC". A null text
                // here becomes the word null instead of failing.
                fragment.shareByEmail(title, this.text + " " + suffix);
                return;
            }
            default: {
                ShareFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                String title = this.title;
                String text = this.text;
                // Unlike kind 0, this branch rejects a null text before launching anything,
                // because checkNotNullParameter throws with the name $content.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "$content");
                RunBlockingHelper.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, (scope, continuation) -> LocationRequestCoroutineKt.locationRequest(fragment, "email", (Continuation) continuation), 3);
                fragment.shareByEmail(title, text + " " + suffix);
                return;
            }
        }
    }
}
