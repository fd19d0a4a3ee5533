/*
 * Plain holder of the view references for one chat message row: avatar, title and body text,
 * status icon, and separate image, video and audio containers with their progress bars and play
 * icons. It has no logic; its public fields are assigned and read by the code that binds rows.
 */
package app.chat2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.instabug.library.ui.custom.CircularImageView;

public final class MessageViewHolder {

        /**
         * Every field starts null and is never set here, so readers must allow for views a row
         * never assigned.
         */
        public LinearLayout footer;

        public CircularImageView avatar;

        public TextView titleText;

        public TextView subtitleText;

        public LinearLayout textContainer;

        public ImageView statusIcon;

        public FrameLayout imageContainer;

        public ImageView imageView;

        public ProgressBar imageProgress;

        public FrameLayout videoContainer;

        public ImageView playIcon;

        public ProgressBar videoProgress;

        public ImageView attachmentIcon;

        /** The views the chat rows of MessageAdapter bind (null where a row's layout lacks them). */
        public TextView time;

        public TextView body;

        public ImageView attachment;

        public ImageView playAudio;

        public FrameLayout audioAttachment;

        public ProgressBar audioProgress;

        public ImageView videoImage;

        public ImageView playVideo;

        public FrameLayout videoAttachment;

        public LinearLayout actionsContainer;

        public android.view.View bubbleReceivedContainer;

    }
