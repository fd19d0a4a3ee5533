/*
 * Forwards a click on a chat attachment to the adapter's listener, with the action type fixed at
 * construction choosing the call. Type 0 passes the caption to viewAttachment, or the url when the
 * caption is null; any other type passes a non-null caption to openAttachment. Nothing happens
 * when the adapter has no listener.
 */
package app.chat2;

import android.view.View;

import app.chat.RichMessage;

public final class AttachmentClickListener implements View.OnClickListener {
    
    public final int actionType;
    public final MessageAdapter screen;
    public final RichMessage attachment;

    public AttachmentClickListener(MessageAdapter adapter, RichMessage rm, int i) {
        this.actionType = i;
        this.screen = adapter;
        this.attachment = rm;
    }

   @Override
   public final void onClick(View view) {
        ConditionalPropertyParcel attachmentView;
        String str;
        switch(this.actionType) {
            case 0:
                // The listener is read at click time, so one set on the adapter after this object
                // was built is still used.
                attachmentView = this.screen.listener;
                if(attachmentView != null) {
                    RichMessage rm = this.attachment;
                    str = rm.caption;
                    if(str != null) {
                        attachmentView.viewAttachment(str);
                    } else {
                        str = rm.url;
                        if (str != null) {
                            attachmentView.viewAttachment(str);
                        }
                    }
                }
                return;
            default:
                attachmentView = this.screen.listener;
                if(attachmentView != null) {
                    str = this.attachment.caption;
                    if(str != null) {
                        attachmentView.openAttachment(str);
                    }
                }
        }
        
    }
}
