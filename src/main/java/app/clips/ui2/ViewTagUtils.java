package app.clips.ui2;

import android.view.View;

import app.tags.TraceTag;

public abstract class ViewTagUtils {
    // Stores the tracing tag on the view
    public static final void setViewTag(View view, TraceTag tag) {
        // Uses a keyed tag so the view's plain tag and other keyed tags are left untouched.
        view.setTag(R.id.act_tag_tracing_id, tag);
    }
}
