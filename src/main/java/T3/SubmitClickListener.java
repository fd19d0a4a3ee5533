package T3;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

import app.chat.RichMessage;
import app.chat2.MessageAdapter;
import app.chat2.MessageViewHolder;
import app.runner.EmojiTypefaceHolder;

/**
 * A chat voice row's tap (shrunk name; kind 4, app.chat2.MessageAdapter): plays the message's
 * audio on the adapter's shared player, or stops it when that audio is the one playing. While the
 * audio loads the row shows its progress bar; the pause icon shows while it plays.
 */
public final class SubmitClickListener implements View.OnClickListener {
    /** The audio the shared player plays now (null when it is idle). */
    static String playingUrl;

    /** The shared player finished or was reset (Ye.PlaybackListener). */
    public static void clearPlaying() {
        playingUrl = null;
    }

    public final MessageAdapter adapter;
    public final RichMessage message;
    public final String url;
    public final MessageViewHolder holder;
    public final int kind;

    public SubmitClickListener(MessageAdapter adapter, RichMessage message, String url, MessageViewHolder holder, int kind) {
        this.adapter = adapter;
        this.message = message;
        this.url = url;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (url == null) {
            return;
        }
        EmojiTypefaceHolder cache = adapter.audioCache;
        MediaPlayer player = (MediaPlayer) cache.player;
        if (player == null) {
            player = new MediaPlayer();
            cache.player = player;
            if (cache.completionListener instanceof MediaPlayer.OnCompletionListener) {
                player.setOnCompletionListener((MediaPlayer.OnCompletionListener) cache.completionListener);
            }
        }
        boolean wasThis = url.equals(playingUrl);
        player.reset();
        playingUrl = null;
        setIcon(android.R.drawable.ic_media_play);
        if (wasThis) {
            return;
        }
        try {
            player.setDataSource(url);
        } catch (IOException | RuntimeException e) {
            app.util.ErrorLogger.logError("IBG-Chats", "couldn't play the voice message " + url);
            return;
        }
        playingUrl = url;
        if (holder.audioProgress != null) {
            holder.audioProgress.setVisibility(View.VISIBLE);
        }
        player.setOnPreparedListener(mp -> {
            if (holder.audioProgress != null) {
                holder.audioProgress.setVisibility(View.GONE);
            }
            setIcon(android.R.drawable.ic_media_pause);
            mp.start();
        });
        player.prepareAsync();
    }

    private void setIcon(int drawable) {
        if (holder.playAudio != null) {
            holder.playAudio.setImageResource(drawable);
        }
    }
}
