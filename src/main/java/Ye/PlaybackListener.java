package Ye;

import android.media.MediaPlayer;

import app.runner.EmojiTypefaceHolder;

/**
 * The chat voice rows' shared player listener (shrunk name; kind 0): when an audio ends, every
 * voice row registered in the holder's listeners (audio source -> app.chat2.AudioKey) shows its
 * play icon again and the player is reset for the next one.
 */
public final class PlaybackListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final EmojiTypefaceHolder holder;

    public PlaybackListener(int kind, EmojiTypefaceHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        holder.handleCompletion();
    }
}
