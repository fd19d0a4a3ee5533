/*
 * Binds a video feed item to a card holding a PlayerView, a mute checkbox and an optional
 * full-screen icon. The ExoPlayer comes in through the constructor and is reused. Each bind sets
 * its media item, repeat mode, volume and play-when-ready, then attaches it to this card's
 * PlayerView. Clicks go through VideoClickListener, which reads this holder's player, binding and
 * listener.
 */
package app.discounts.feed;

import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import app.ui.binding.CardBinding;
import app.discounts.ui.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import app.discounts.listener.FeedActionListener;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.torlarel.app.model.DiscountsFeedResponse;

public final class VideoViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final CardBinding binding;
    public final ExoPlayer player;
    public final FeedActionListener actionHandler;

    public VideoViewHolder(CardBinding cardBinding, ExoPlayer player, FeedActionListener feedActionListener) {
        super((ConstraintLayout) cardBinding.root);
        Intrinsics.checkNotNullParameter(player, "player");
        this.binding = cardBinding;
        this.player = player;
        this.actionHandler = feedActionListener;
    }

    @Override
    public final void bind(Object o) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) o;
        float f = 0.9f;
        // A ratio of 0 means unset and falls back to 0.9.
        if (!(feedItem.video.getHeightRatio() == 0.0f)) {
            f = feedItem.video.getHeightRatio();
        }
        View view = this.itemView;
        float dimension = view.getResources().getDimension(2131166180);
        // -1 is MATCH_PARENT. The height is the screen width minus a dimension resource, times the
        // ratio; for example 1080 px, 32 px and 0.9 give round(1048 × 0.9) = 943 px.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, Math.round((view.getResources().getDisplayMetrics().widthPixels - dimension) * f));
        // The full-screen icon shows only when the item allows full screen, and the card takes the
        // computed size.
        CardBinding cardBinding = this.binding;
        ((ImageView) cardBinding.subtitleView).setVisibility(feedItem.video.getFullScreen() ? View.VISIBLE : View.GONE);
        ((CardView) cardBinding.detailLayout).setLayoutParams(layoutParams);
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(feedItem.video.getFile()));
        ExoPlayer mediaPlayer = this.player;
        mediaPlayer.setMediaItem(mediaItem);
        // 1 is Player.REPEAT_MODE_ONE, which loops this item; 0 turns repeat off.
        mediaPlayer.setRepeatMode(feedItem.video.getVideoLoop() ? 1 : 0);
        mediaPlayer.prepare();
        CheckBox checkBox = (CheckBox) cardBinding.titleView;
        float f2 = 1.0f;
        // The volume follows the checkbox, so a card rebound while muted stays muted.
        if (checkBox.isChecked()) {
            f2 = 0.0f;
        }
        mediaPlayer.setVolume(f2);
        // Playback starts by itself only when autoplay is set; otherwise the player stays prepared
        // and paused.
        mediaPlayer.setPlayWhenReady(feedItem.video.getAutoplay());
        ((PlayerView) cardBinding.iconView).setPlayer(mediaPlayer);
        // Kind 0 handles mute on the checkbox, and kind 1 on the full-screen icon reports to the
        // listener.
        checkBox.setOnClickListener(new VideoClickListener(this, 0));
        ((ImageView) cardBinding.subtitleView).setOnClickListener(new VideoClickListener(this, 1));
    }

    /** Redraws a video view after its state (e.g. muted) was toggled. */
    public static void refresh(Object videoView) {
        // Any argument that is not a View is ignored.
        if (videoView instanceof View) {
            ((View) videoView).invalidate();
        }
    }
}
