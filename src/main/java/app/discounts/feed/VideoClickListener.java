/*
 * Click listener for a video card, with two behaviours chosen by kind. Kind 0, set on the mute
 * checkbox, sets the player's volume to 0 when the box is checked and 1 otherwise. Any other kind,
 * set on the full-screen icon, passes the PlayerView, the holder's ExoPlayer and the checkbox
 * state to the holder's FeedActionListener, and does nothing if that listener is null.
 */
package app.discounts.feed;

import android.view.View;
import android.widget.CheckBox;

import androidx.media3.ui.PlayerView;

import app.ui.binding.CardBinding;
import kotlin.jvm.internal.Intrinsics;
import app.discounts.listener.FeedActionListener;

public final class VideoClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoViewHolder holder;

    public VideoClickListener(VideoViewHolder videoViewHolder, int i) {
        this.kind = i;
        this.holder = videoViewHolder;
    }

    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VideoViewHolder videoViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(videoViewHolder, "this$0");
                // The checkbox toggles its state before its click listener runs, so isChecked
                // already reflects the new state.
                videoViewHolder.player.setVolume(((CheckBox) videoViewHolder.binding.titleView).isChecked() ? 0.0f : 1.0f);
                return;
            default:
                VideoViewHolder videoViewHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(videoViewHolder2, "this$0");
                FeedActionListener feedActionListener = videoViewHolder2.actionHandler;
                if (feedActionListener != null) {
                    CardBinding cardBinding = videoViewHolder2.binding;
                    PlayerView iconView = (PlayerView) cardBinding.iconView;
                    // The mute state travels with the player so the receiver can keep the same
                    // volume.
                    boolean isChecked = ((CheckBox) cardBinding.titleView).isChecked();
                    feedActionListener.onVideoStateChanged(iconView, videoViewHolder2.player, isChecked);
                    return;
                }
                return;
        }
    }
}
