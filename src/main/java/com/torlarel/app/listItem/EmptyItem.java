/*
 * Shows a placeholder row with a title and a message, and hides each one when it has no text.
 * onFinishInflate must run before setTitleAndMessage, which writes to the two views it finds.
 */
package com.torlarel.app.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlarel.app.R;

public class EmptyItem extends FrameLayout {
    public TextView titleView, messageView;

    public EmptyItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setTitleAndMessage(String title, String message) {
        if (title == null || title.isEmpty()) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
        // Unlike the title, the message is not null-checked, so callers must pass a non-null
        // string, and an empty one hides the view.
        if (message.isEmpty()) {
            messageView.setVisibility(GONE);
        } else {
            messageView.setVisibility(VISIBLE);
            messageView.setText(message);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.empty_message_title_text);
        messageView = (TextView) findViewById(R.id.empty_message_text);
    }
}
